/*
 * Maps each Period.Unit ordinal to a fixed case number (DAY 1, WEEK 2, MONTH 3, YEAR 4) for
 * switches over that enum.
 */
package app.premium2;

import com.revenuecat.purchases.models.Period;

public abstract class PeriodUnitSwitchMap {
    public static final int[] $SwitchMap$com$revenuecat$purchases$models$Period$Unit;

    static {
        int[] is = new int[Period.Unit.values().length];
        // A constant missing at run time leaves its slot at 0, which no case number matches.
        try {
            is[Period.Unit.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Period.Unit.WEEK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Period.Unit.MONTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Period.Unit.YEAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$revenuecat$purchases$models$Period$Unit = is;
    }
}

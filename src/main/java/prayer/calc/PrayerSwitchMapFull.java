/*
 * Gives the same ordinal-to-case mapping as PrayerSwitchMap, but only for the six timed prayers,
 * FAJR as 1 through ICHA as 6. NONE is not assigned, so it reads 0, as does any other unlisted
 * constant.
 */
package prayer.calc;

import com.sylalor.expert.prayer.data.Prayer;

public abstract class PrayerSwitchMapFull {

    public static final int[] $SwitchMap$com$muslim$expert$prayer$data$Prayer = new int[Prayer.values().length];

    static {
        $SwitchMap$com$muslim$expert$prayer$data$Prayer[Prayer.FAJR.ordinal()] = 1;
        $SwitchMap$com$muslim$expert$prayer$data$Prayer[Prayer.CHOROUQ.ordinal()] = 2;
        $SwitchMap$com$muslim$expert$prayer$data$Prayer[Prayer.DOHR.ordinal()] = 3;
        $SwitchMap$com$muslim$expert$prayer$data$Prayer[Prayer.ASR.ordinal()] = 4;
        $SwitchMap$com$muslim$expert$prayer$data$Prayer[Prayer.MAGHREB.ordinal()] = 5;
        $SwitchMap$com$muslim$expert$prayer$data$Prayer[Prayer.ICHA.ordinal()] = 6;
    }
}

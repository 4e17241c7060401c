/*
 * Maps each Prayer constant, by its ordinal, to a fixed case number from 1 for NONE to 7 for ICHA.
 * A switch on these numbers then stays correct even if Prayer's declaration order changes. Any
 * constant not assigned here reads 0.
 */
package prayer.calc;

import com.sylalor.expert.prayer.data.Prayer;

public abstract class PrayerSwitchMap {

    public static final int[] $SwitchMap$com$muslim$expert$prayer$data$Prayer = new int[Prayer.values().length];

    static {
        $SwitchMap$com$muslim$expert$prayer$data$Prayer[Prayer.NONE.ordinal()] = 1;
        $SwitchMap$com$muslim$expert$prayer$data$Prayer[Prayer.FAJR.ordinal()] = 2;
        $SwitchMap$com$muslim$expert$prayer$data$Prayer[Prayer.CHOROUQ.ordinal()] = 3;
        $SwitchMap$com$muslim$expert$prayer$data$Prayer[Prayer.DOHR.ordinal()] = 4;
        $SwitchMap$com$muslim$expert$prayer$data$Prayer[Prayer.ASR.ordinal()] = 5;
        $SwitchMap$com$muslim$expert$prayer$data$Prayer[Prayer.MAGHREB.ordinal()] = 6;
        $SwitchMap$com$muslim$expert$prayer$data$Prayer[Prayer.ICHA.ordinal()] = 7;
    }
}

package com.bumptech.glide;

import tuning.FrequencyTable;
import tuning.TuningTables;

/**
 * Picks the tuning table of a tuner mode; modes without their own table use the guitar's.
 */
public final class TuningModes {
    public static FrequencyTable tableFor(int mode) {
        switch (mode) {
            case 0:
                return TuningTables.modeZeroTable;
            case 4:
                return TuningTables.modeFourTable;
            case 5:
                return TuningTables.modeFiveTable;
            default:
                return TuningTables.defaultTable;
        }
    }
}

package app.tables;

import ca.BitPatternTable;

public abstract class BitWeightTables {

    // For each pattern: lengths of the runs of equal bits (lowest bit first), stored from the last column backwards and scaled by 1/17
    public static final float[][] weightTable = new float[2787][8];

    static {
        for (int pIndex = 0; pIndex < 2787; pIndex++) {
            int pattern = BitPatternTable.patterns[pIndex];
            // The first run counts whatever bit the pattern starts with, so its length is at least
            // one.
            int currentBit = 0b00000001 & pattern;
            int start = 0;
            while (start < 8) {
                float len = 0;
                int nextBit;
                // The test also keeps the bit that ended this run, which becomes the bit counted
                // by the next run.
                while ((nextBit = 0b00000001 & pattern) == currentBit) {
                    len += 1;
                    pattern >>= 1;
                }
                // A run of 3 equal bits stores 3/17, about 0.176.
                weightTable[pIndex][7 - start] = len / 17;
                start++;
                currentBit = nextBit;
            }
        }
    }

}

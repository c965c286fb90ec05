/*
 * Holds a learning-progress response: a result object with one mutable Data reference, and a Data
 * holding four immutable values read through getters. Data can be built with explicit values, with
 * no arguments for zeros and false, or through a bitmask constructor that swaps chosen arguments
 * for those defaults.
 */
package com.garlavio.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReportLearningProcessResult extends BaseResult {
    public static final int $stable = 8;
    /**
     * Has no initializer, so getData returns null until setData stores a value.
     */
    private Data data;

    public static final class Data {
        public static final int $stable = 0;
        private final int videoProcessPercentage;
        private final int videoProcessMillisecond;
        private final int videoPlayMillisecond;
        private final boolean videoIsCompleted;

        public Data() {
            // Mask 15 sets all four low bits, so every argument takes its default: 0, 0, 0 and
            // false.
            this(0, 0, 0, false, 15, null);
        }

        public Data(
                int videoProcessPercentage,
                int videoProcessMillisecond,
                int videoPlayMillisecond,
                boolean videoIsCompleted) {
            this.videoProcessPercentage = videoProcessPercentage;
            this.videoProcessMillisecond = videoProcessMillisecond;
            this.videoPlayMillisecond = videoPlayMillisecond;
            this.videoIsCompleted = videoIsCompleted;
        }

        public /* synthetic */ Data(
                int videoProcessPercentage,
                int videoProcessMillisecond,
                int videoPlayMillisecond,
                boolean videoIsCompleted,
                int i,
                DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 1 covers the percentage, 2 the process milliseconds, 4 the play milliseconds and
            // 8 the completion flag. For example, mask 6 keeps the percentage and the completion
            // flag but zeroes both millisecond values.
            this((i & 1) != 0 ? 0 : videoProcessPercentage,
                    (i & 2) != 0 ? 0 : videoProcessMillisecond,
                    (i & 4) != 0 ? 0 : videoPlayMillisecond,
                    (i &8) != 0 ? false : videoIsCompleted);
        }

        public final boolean getVideoIsCompleted() {
            return videoIsCompleted;
        }

        public final int getVideoPlayMillisecond() {
            return videoPlayMillisecond;
        }

        public final int getVideoProcessMillisecond() {
            return videoProcessMillisecond;
        }

        public final int getVideoProcessPercentage() {
            return videoProcessPercentage;
        }
    }

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }
}

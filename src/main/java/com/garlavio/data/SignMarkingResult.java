/*
 * Result whose nested Data carries a single showReward flag, read and written through its getter
 * and setter.
 */
package com.garlavio.data;

public final class SignMarkingResult extends BaseResult {
    public static final class Data {
        public static final int $stable = 8;

        /**
         * Stays false until it is set.
         */
        private boolean showReward;

        public final boolean getShowReward() {
            return this.showReward;
        }

        public final void setShowReward(boolean showReward) {
            this.showReward = showReward;
        }
    }

    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }
}

package com.garlavio.data;

public final class SnCodeResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private boolean snCodeExists;

        public final boolean getSnCodeExists() {
            return this.snCodeExists;
        }
    }
}

/*
 * A response whose data carries one needNotify flag. The flag reads false while unset, and getData
 * returns null while unset.
 */
package com.garlavio.data;

public final class NeedNotifyResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private boolean needNotify;

        public final boolean getNeedNotify() {
            return this.needNotify;
        }
    }
}

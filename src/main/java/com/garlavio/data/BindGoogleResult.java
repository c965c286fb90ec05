/*
 * A Google bind response whose data carries the bound identifier. getData and the identifier
 * getter return null while unset.
 */
package com.garlavio.data;

public final class BindGoogleResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private String googleIdentifier;

        public final String getGoogleIdentifier() {
            return this.googleIdentifier;
        }
    }
}

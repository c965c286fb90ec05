/*
 * A Twitter bind response whose data carries the bound identifier. getData and the identifier
 * getter each return null while unset.
 */
package com.garlavio.data;

public final class BindTwitterResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private String twitterIdentifier;

        public final String getTwitterIdentifier() {
            return this.twitterIdentifier;
        }
    }
}

/*
 * A response to a favourite action whose data carries the resulting favourite's id; both are null
 * while unset.
 */
package com.garlavio.data;

public final class FavorResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        private String favoriteId;

        public final String getFavoriteId() {
            return this.favoriteId;
        }
    }
}

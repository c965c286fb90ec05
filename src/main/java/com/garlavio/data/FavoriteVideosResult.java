/*
 * A response whose data holds an ArrayList of FavoriteVideo. The getter returns that list itself
 * rather than a copy.
 */
package com.garlavio.data;

import java.util.ArrayList;

public final class FavoriteVideosResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        private ArrayList<FavoriteVideo> list;

        public final ArrayList<FavoriteVideo> getList() {
            return this.list;
        }
    }
}

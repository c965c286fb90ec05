/*
 * A response whose data holds an ArrayList of FavoriteInstructor. The getter returns the list
 * itself, so changing it changes this object.
 */
package com.garlavio.data;

import java.util.ArrayList;

public final class FavoriteInstructorsResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        private ArrayList<FavoriteInstructor> list;

        public final ArrayList<FavoriteInstructor> getList() {
            return this.list;
        }
    }
}

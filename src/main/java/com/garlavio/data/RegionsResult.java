/*
 * A response carrying the region list as getData().getList(); here the list is typed as an
 * ArrayList, not a List.
 */
package com.garlavio.data;

import java.util.ArrayList;

public final class RegionsResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        private ArrayList<Region> list;

        public final ArrayList<Region> getList() {
            return this.list;
        }
    }
}

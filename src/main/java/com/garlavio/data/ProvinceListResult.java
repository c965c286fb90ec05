/*
 * Response wrapper for a list of Province entries. Unlike most result classes here, both data and
 * its list have setters, so callers can build or replace the whole result themselves.
 */
package com.garlavio.data;

import java.util.List;

public final class ProvinceListResult extends BaseResult {

    public static final int $stable = 8;

    private Data data;

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    public static final class Data {

        public static final int $stable = 8;

        private List<Province> list;

        public final List<Province> getList() {
            return this.list;
        }

        public final void setList(List<Province> list) {
            this.list = list;
        }
    }
}

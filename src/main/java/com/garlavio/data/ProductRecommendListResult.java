/*
 * Response wrapper for a recommended product list, with the same layout as ProductListResult.
 * setList can replace the list, but data has no setter here, so getData can return null.
 */
package com.garlavio.data;

import java.util.List;

public final class ProductRecommendListResult extends BaseResult {

    public static final int $stable = 8;

    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {

        public static final int $stable = 8;

        private List<Product> list;

        public final List<Product> getList() {
            return this.list;
        }

        public final void setList(List<Product> list) {
            this.list = list;
        }
    }
}

/*
 * Response wrapper whose data holds one Product; getData returns null until data is assigned.
 */
package com.garlavio.data;

public final class ProductDetailResult extends BaseResult {

    public static final int $stable = 8;

    private Product data;

    public final Product getData() {
        return this.data;
    }
}

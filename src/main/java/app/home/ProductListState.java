/*
 * Immutable holder that carries a list of products as one state value.
 */
package app.home;

import java.util.List;

public final class ProductListState {
    public final List products;

    public ProductListState(List list) {
        this.products = list;
    }
}

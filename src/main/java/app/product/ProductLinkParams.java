package app.product;

import com.garlavio.data.Product;
import com.garlavio.product.ProductDetailActivity;

import java.util.List;

/**
 * What the product link dialog shows: the product's links and the screen that opens them.
 */
public final class ProductLinkParams {
    public final ProductDetailActivity activity;
    public final List<Product.ProductLink> links;

    public ProductLinkParams(ProductDetailActivity activity, List<Product.ProductLink> links) {
        this.activity = activity;
        this.links = links;
    }
}

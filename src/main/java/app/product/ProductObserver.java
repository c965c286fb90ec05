package app.product;

import androidx.lifecycle.Observer;

import com.garlavio.product.ProductDetailActivity;
import com.garlavio.product.viewmodels.ProductDetailViewModel;

/**
 * Bus events the product detail screen follows, by kind: 0 a review liked or unliked, 1 a review
 * posted, 2 a review blocked, 3 a review deleted (each reloads the review summary); 4 a vote
 * comment deleted, 5 one blocked, 6 a vote added or changed (each reloads the vote summary).
 */
public final class ProductObserver implements Observer<Object> {
    public final ProductDetailActivity activity;
    public final int kind;

    public ProductObserver(ProductDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        ProductDetailViewModel model = this.activity.getViewModel();
        if (this.kind <= 3) {
            model.loadProduct(model.productId);
        } else {
            model.refresh();
        }
    }
}

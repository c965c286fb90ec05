/*
 * Turns a click on the product detail screen into one action picked by the kind given at
 * construction: closing the screen, opening the vote editor, or starting another screen or dialog
 * with the loaded product.
 */
package app.product;

import android.content.Intent;
import android.view.View;

import app.launcher.IntentLauncher;

import com.garlavio.data.Product;
import com.garlavio.data.ProductDetailResult;
import com.garlavio.product.ProductDetailActivity;
import com.garlavio.product.pages.VoteDetailActivity;
import com.garlavio.product.review.pages.AddReviewActivity;
import com.garlavio.product.review.pages.ReviewMainActivity;

import dialog.ProductLinkDialog;

/**
 * Clicks on the product detail screen, by kind: 0 back, 1 vote "buy and enjoy", 2 all reviews,
 * 3 write a review, 4 all vote comments, 5 vote "not for me", 6 where to buy. Kinds 2 to 6 act on
 * the loaded product and do nothing before it has loaded.
 */
public final class ProductClickListener implements View.OnClickListener {
    public final ProductDetailActivity activity;
    public final int kind;

    public ProductClickListener(ProductDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ProductDetailActivity activity = this.activity;
        // The id comes from the view model, so it is known even before the product has loaded;
        // kinds 1 and 5 need only this id.
        long productId = activity.getViewModel().productId;
        if (this.kind == 0) {
            activity.finish();
            return;
        }
        if (this.kind == 1 || this.kind == 5) {
            // The Boolean is true for kind 1 and false for kind 5, so one editor serves both
            // votes, and its result comes back through the screen's resultLauncher.
            IntentLauncher.startVoteEdit(activity.resultLauncher, activity, productId, Boolean.valueOf(this.kind == 1));
            return;
        }
        // The product is read from the LiveData's current value at click time, not kept in this
        // listener.
        ProductDetailResult result = activity.getViewModel().productLiveData.getValue();
        Product product = result != null ? result.getData() : null;
        if (product == null) {
            return;
        }
        switch (this.kind) {
            case 2:
                activity.startActivity(new Intent(activity, ReviewMainActivity.class).putExtra("product", product));
                return;
            case 3:
                activity.startActivity(new Intent(activity, AddReviewActivity.class).putExtra("product", product));
                return;
            case 4:
                activity.startActivity(new Intent(activity, VoteDetailActivity.class).putExtra("product_id", productId).putExtra("product", product));
                return;
            // Every kind other than 0 to 5 lands here, and a null or empty link list opens no
            // dialog.
            default:
                if (product.getProductLinkList() != null && !product.getProductLinkList().isEmpty()) {
                    new ProductLinkDialog(activity, new ProductLinkParams(activity, product.getProductLinkList())).show();
                }
        }
    }
}

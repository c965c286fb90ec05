/*
 * No-argument function for the add-review activity whose index picks the result. Index 0 opens the
 * add-media options and returns Unit, index 1 returns the activity's view-model store, and index 2
 * or any other value returns its default creation extras.
 */
package app.review.main;

import com.garlavio.product.review.pages.AddReviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddReviewStoreFunction extends Lambda implements Function0 {
    public final int index;
    public final AddReviewActivity activity;

    public AddReviewStoreFunction(AddReviewActivity addReviewActivity, int i) {
        super(0);
        this.index = i;
        this.activity = addReviewActivity;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch(this.index) {
            case 0:
                this.activity.showAddMediaOptions();
                result = Unit.INSTANCE;
                break;
            case 1:
                result = this.activity.getViewModelStore();
                break;
            // default falls through to case 2, so an unexpected index yields the creation extras
            // rather than failing.
            default:
            case 2:
                result = this.activity.getDefaultViewModelCreationExtras();
        }

        return result;
    }
}

/*
 * Returns the report-review activity's view-model store for index 0, and its default creation
 * extras for index 1 or any other index.
 */
package app.review.main;

import com.garlavio.product.review.pages.ReportReviewActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportReviewStoreFunction extends Lambda implements Function0 {
    public final int index;
    public final ReportReviewActivity activity;

    public ReportReviewStoreFunction(ReportReviewActivity reportReviewActivity, int i) {
        super(0);
        this.index = i;
        this.activity = reportReviewActivity;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch(this.index) {
            case 0:
                result = this.activity.getViewModelStore();
                break;
            // default falls through to case 1, so any index other than 0 yields the creation
            // extras.
            default:
            case 1:
                result = this.activity.getDefaultViewModelCreationExtras();
        }

        return result;
    }
}

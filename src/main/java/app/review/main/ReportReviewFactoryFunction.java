/*
 * Returns the report-review activity's default view-model provider factory each time it is
 * invoked, for callers that expect a factory-producing function.
 */
package app.review.main;

import com.garlavio.product.review.pages.ReportReviewActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportReviewFactoryFunction extends Lambda implements Function0 {
    public final ReportReviewActivity activity;

    public ReportReviewFactoryFunction(ReportReviewActivity reportReviewActivity) {
        super(0);
        this.activity = reportReviewActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}

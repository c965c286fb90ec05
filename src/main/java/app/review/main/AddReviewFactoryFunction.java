/*
 * Returns the add-review activity's default view-model provider factory each time it is invoked,
 * for callers that expect a factory-producing function.
 */
package app.review.main;

import com.garlavio.product.review.pages.AddReviewActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddReviewFactoryFunction extends Lambda implements Function0 {
    public final AddReviewActivity activity;

    public AddReviewFactoryFunction(AddReviewActivity addReviewActivity) {
        super(0);
        this.activity = addReviewActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}

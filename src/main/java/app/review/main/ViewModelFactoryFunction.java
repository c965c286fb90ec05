/*
 * Returns the activity's default ViewModel provider factory when invoked, reading it from the
 * activity at call time rather than capturing it at construction.
 */
package app.review.main;

import com.garlavio.product.review.pages.ReviewMainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryFunction extends Lambda implements Function0 {
    public final ReviewMainActivity activity;

    public ViewModelFactoryFunction(ReviewMainActivity reviewMainActivity) {
        super(0);
        this.activity = reviewMainActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}

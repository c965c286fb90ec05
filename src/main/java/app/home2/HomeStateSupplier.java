/*
 * A zero-argument callback with two behaviours. Code 0 hides the root of the error view in
 * extraView, asks the view model to load categories again and returns Unit. Any other code returns
 * the fragment itself. ProductListObserver passes code 0 as the callback of the overlay it
 * attaches when loading fails.
 */
package app.home2;

import app.binding.ErrorStateBinding;
import app.binding.PageLayoutBinding;
import app.views.ResultKt;

import android.widget.FrameLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeStateSupplier extends Lambda implements Function0 {
    public final int action;
    public final HomeFragment fragment;

    public HomeStateSupplier(HomeFragment fragment, int action) {
        super(0);
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                HomeFragment homeFragment = this.fragment;
                PageLayoutBinding pageLayoutBinding = homeFragment.binding;
                if (pageLayoutBinding != null) {
                    // The root must be a FrameLayout, or this cast throws.
                    FrameLayout frameLayout = (FrameLayout) ((ErrorStateBinding) pageLayoutBinding.extraView).root;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "getRoot(...)");
                    ResultKt.hide(frameLayout);
                    homeFragment.getViewModel().loadCategories();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // This branch returns the fragment, not Unit.
            default:
                return this.fragment;
        }
    }
}

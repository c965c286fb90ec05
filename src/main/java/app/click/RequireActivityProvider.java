/*
 * Zero-argument provider that the course home fragment passes to its view-model lazies. Kinds 0 to
 * 2 return the host activity's ViewModelStore, default creation extras and default factory, so a
 * view model built with them is shared with the activity. Any other kind returns the fragment
 * itself, for use as an owner.
 */
package app.click;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequireActivityProvider extends Lambda implements Function0 {

    public final int kind;
    public final CourseHomeFragment fragment;

    public RequireActivityProvider(CourseHomeFragment courseHomeFragment, int i2) {
        super(0);
        this.kind = i2;
        this.fragment = courseHomeFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so kinds
        // 0 to 2 work only if the lazy is first read after attach.
        switch (this.kind) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            default:
                // Kind 3 is what the fragment constructor uses, which makes the
                // HomeCourseViewModel fragment-scoped.
                return this.fragment;
        }
    }
}

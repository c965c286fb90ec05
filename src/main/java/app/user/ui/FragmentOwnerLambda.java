/*
 * Supplies activity-level view model inputs for EmailInputFragment, chosen by mode: 0 gives the
 * activity's ViewModelStore, 1 its default creation extras, and any other value its default
 * factory. It has the same shape as ActivityOwnerLambda, but for a different fragment type.
 */
package app.user.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerLambda extends Lambda implements Function0 {

    public FragmentOwnerLambda(EmailInputFragment fragment, final int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    public final int mode;

    public final EmailInputFragment fragment;

    @Override
    public final Object invoke() {
        final int mode = this.mode;
        final EmailInputFragment fragment = this.fragment;
        // Every branch calls requireActivity at invoke time, so it throws if the fragment is
        // detached when the lazy view model is first read.
        if (mode != 0) {
            if (mode != 1) {
                final ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            } else {
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
        final ViewModelStore store = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }
}

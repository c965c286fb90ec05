/*
 * Supplies, on demand, one of three view-model inputs taken from the host activity of an
 * InputFormFragment, so a view model can be scoped to the activity instead of the fragment. The
 * variant fixed at construction picks the store, the creation extras or the factory. Each invoke
 * call resolves the activity anew through requireActivity, which throws if the fragment is not
 * attached.
 */
package app.user.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda implements Function0 {
    // 0: view model store, 1: creation extras, otherwise: factory
    public final int variant;
    public final InputFormFragment fragment;

    public ActivityStoreProvider(InputFormFragment inputFormFragment, int i) {
        super(0);
        this.variant = i;
        this.fragment = inputFormFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                // A null store throws here instead of reaching the caller; the factory branch
                // checks its result the same way.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}

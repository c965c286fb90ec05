/*
 * Zero-argument callback that gives a SignInFragment its host activity's view-model store,
 * creation extras or provider factory. View models fetched through these objects are therefore
 * scoped to the activity, not to the fragment. The constructor's kind picks which of the three
 * objects is returned.
 */
package app.user.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelLambda extends Lambda implements Function0 {
    public final SignInFragment fragment;
    public final int kind;

    public FragmentViewModelLambda(SignInFragment signInFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = signInFragment;
    }

    @Override
    public final Object invoke() {
        // Every branch calls requireActivity, so invoking this before attach or after detach
        // throws instead of returning null. Kind 0 returns the store, 1 the extras, and any other
        // value the factory.
        switch (this.kind) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                // The check throws a NullPointerException naming the expression if the activity
                // ever returns a null store.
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

/*
 * Supplies one of three activity-level inputs for AccountBindFragment's lazy ProfileViewModel,
 * chosen by mode: 0 gives the activity's ViewModelStore, 1 its default creation extras, and any
 * other value its default factory.
 */
package app.user.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityOwnerLambda extends Lambda implements Function0 {

    public ActivityOwnerLambda(AccountBindFragment owner, final int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    public final int mode;

    public final AccountBindFragment owner;

    @Override
    public final Object invoke() {
        final int mode = this.mode;
        final AccountBindFragment owner = this.owner;
        // Every branch resolves through requireActivity at invoke time, so it throws if the
        // fragment is not attached when the view model is first read.
        if (mode != 0) {
            if (mode != 1) {
                final ViewModelProvider.Factory factory = owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            } else {
                return owner.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
        final ViewModelStore store = owner.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }
}

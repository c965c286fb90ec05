/*
 * Supplies ViewModel wiring for a ProgressFragment as zero-argument functions. Kinds 0, 1 and 2
 * return the hosting activity's ViewModelStore, default creation extras and default factory, so a
 * ViewModel built from them lives in the activity's store. Any other kind returns the fragment
 * itself.
 */
package app.click;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelSource extends Lambda implements Function0 {
    public final ProgressFragment fragment;

    public final int $kind;

    public FragmentViewModelSource(ProgressFragment progressFragment, int kind) {
        super(0);
        $kind = kind;
        this.fragment = progressFragment;

    }

    @Override
    public final Object invoke() {
        Object result;
        switch ($kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so kinds 0 to 2 must only be invoked while it is attached.
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                result = viewModelStore;
                break;
            case 1:
                result = fragment.requireActivity().getDefaultViewModelCreationExtras();
                break;
            case 2:
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                result = defaultViewModelProviderFactory;
                break;
            default:
                result = fragment;
        }
        return result;
    }
}

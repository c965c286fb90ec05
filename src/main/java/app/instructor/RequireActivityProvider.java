/*
 * A zero-argument producer that, by type, returns the host activity's view-model store (0), its
 * default creation extras (1) or its default view-model factory (any other). InstructorFragment
 * passes these to its lazy view model, so the view model is stored and created at activity scope.
 */
package app.instructor;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequireActivityProvider extends Lambda implements Function0 {
    public final int type;
    public final InstructorFragment fragment;

    public RequireActivityProvider(InstructorFragment instructorFragment, int i) {
        super(0);
        this.type = i;
        this.fragment = instructorFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        // Every branch calls requireActivity, so invoking this while the fragment is not attached
        // throws IllegalStateException, and the lazy view model must first be read after attach.
        InstructorFragment instructorFragment = this.fragment;
        switch (i) {
            case 0:
                ViewModelStore viewModelStore = instructorFragment.requireActivity().getViewModelStore();
                // A null store fails here with a NullPointerException that names the expression.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                return instructorFragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                // The activity's own factory is used, so the view model is built the same way as
                // one the activity requests itself.
                ViewModelProvider.Factory defaultViewModelProviderFactory = instructorFragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}

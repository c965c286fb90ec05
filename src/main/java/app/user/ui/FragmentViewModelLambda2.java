/*
 * Supplies the three inputs of SignInFragment2's view-model lazy, chosen by action: 0 the
 * activity's ViewModelStore, 1 its default CreationExtras, any other value its default factory.
 * Because all three come from requireActivity(), the ProfileViewModel is scoped to the host
 * activity and shared by any fragment requesting that class from the same store. Invoking before
 * the fragment is attached throws IllegalStateException.
 */
package app.user.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelLambda2 extends Lambda implements Function0 {
    public final int action;
    public final SignInFragment2 fragment;

    public FragmentViewModelLambda2(SignInFragment2 signInFragment2, int i10) {
        super(0);
        this.action = i10;
        this.fragment = signInFragment2;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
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

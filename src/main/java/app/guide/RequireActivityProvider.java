/*
 * Supplies ViewModel plumbing from a fragment's host activity, so the fragment can resolve
 * ViewModels against the activity: kind 0 returns the activity's ViewModelStore, kind 1 its
 * default CreationExtras, and any other kind its default factory. Each call goes through
 * requireActivity, so invoking it while the fragment is not attached throws IllegalStateException.
 */
package app.guide;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequireActivityProvider extends Lambda implements Function0 {
    public final int kind;
    public final GuideFragment fragment;

    public RequireActivityProvider(int kind, GuideFragment fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ViewModelStore store = fragment.requireActivity().getViewModelStore();
                // Kotlin not-null assertion on the platform-typed store; a null would throw with
                // this expression in the message.
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            }
            case 1: {
                CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                return extras;
            }
            default: {
                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
        }
    }
}

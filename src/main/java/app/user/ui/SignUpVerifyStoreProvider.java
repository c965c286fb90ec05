/*
 * Gives a lazy ViewModel lookup one of two inputs from the sign-up verification activity, with the
 * kind set at construction choosing which. Kind 0 returns the activity's ViewModelStore and every
 * other kind its default creation extras, so a single class fills both producer slots.
 */
package app.user.ui;

import com.garlavio.user.pages.SignUpVerifyCodeActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignUpVerifyStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final SignUpVerifyCodeActivity activity;

    public SignUpVerifyStoreProvider(SignUpVerifyCodeActivity signUpVerifyCodeActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = signUpVerifyCodeActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                androidx.lifecycle.ViewModelStore viewModelStore = this.activity.getViewModelStore();
                // Both values are null-checked before they are returned, so a null from the
                // activity throws here rather than later in the lookup.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "getViewModelStore(...)");
                return viewModelStore;
            default:
                androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "getDefaultViewModelCreationExtras(...)");
                return defaultViewModelCreationExtras;
        }
    }
}

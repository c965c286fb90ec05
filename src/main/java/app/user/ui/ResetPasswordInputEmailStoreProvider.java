/*
 * A zero-argument Kotlin function over one ResetPasswordInputEmailActivity that returns either its
 * ViewModelStore or its default CreationExtras, chosen by the selector fixed at construction.
 */
package app.user.ui;

import com.garlavio.user.pages.ResetPasswordInputEmailActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetPasswordInputEmailStoreProvider extends Lambda implements Function0 {
    public final ResetPasswordInputEmailActivity activity;
    public final int selector;

    public ResetPasswordInputEmailStoreProvider(ResetPasswordInputEmailActivity resetPasswordInputEmailActivity, int i) {
        super(0);
        this.selector = i;
        this.activity = resetPasswordInputEmailActivity;
    }

    @Override
    public final Object invoke() {
        // Selector 0 yields the store, and every other value, including negatives, yields the
        // creation extras.
        switch (this.selector) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}

/*
 * Supplies ViewModel plumbing from the reset password activity on demand. Mode 0 returns its
 * ViewModelStore and any other mode returns its default CreationExtras.
 */
package app.user.ui;

import com.garlavio.user.pages.ResetPasswordFinalActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetPasswordStoreProvider extends Lambda
implements Function0 {
    public final int mode;
    public final ResetPasswordFinalActivity activity;

    public ResetPasswordStoreProvider(ResetPasswordFinalActivity resetPasswordFinalActivity, int n) {
        super(0);
        this.mode = n;
        this.activity = resetPasswordFinalActivity;
    }

    @Override
    public final Object invoke() {
        // Each call reads from the activity at that moment, so the activity must already be
        // attached when this is invoked.
        switch (this.mode) {
            case 0: {
                return this.activity.getViewModelStore();
            }
            default:
        }
        return this.activity.getDefaultViewModelCreationExtras();
    }
}

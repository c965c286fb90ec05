package app.user.ui;

import com.garlavio.user.pages.ResetPasswordVerifyCodeActivity;

/**
 * Nothing is cached; each invoke asks the activity again, so the result follows the activity's
 * current state.
 */
public final class ResetPasswordViewModelStoreProvider extends Wa.j_2 implements Va.a_2 {
    // 0 returns the view model store, any other value the creation extras
    public final int mode;
    public final ResetPasswordVerifyCodeActivity activity;

    public ResetPasswordViewModelStoreProvider(ResetPasswordVerifyCodeActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}

/*
 * Returns either the activity's ViewModelStore (mode 0) or its default creation extras (any other
 * mode) when invoked, for lazily creating a view model scoped to that activity.
 */
package app.user.ui;

import com.garlavio.user.pages.ChangeEmailVerifyCodeActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreLambda extends Lambda implements Function0 {

    public ActivityStoreLambda(ChangeEmailVerifyCodeActivity activity, final int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    public final int mode;

    public final ChangeEmailVerifyCodeActivity activity;

    @Override
    public final Object invoke() {
        final int mode = this.mode;
        final ChangeEmailVerifyCodeActivity activity = this.activity;
        // There is no factory branch, so every nonzero mode returns the creation extras.
        if (mode != 0) {
            return activity.getDefaultViewModelCreationExtras();
        } else {
            return activity.getViewModelStore();
        }
    }
}

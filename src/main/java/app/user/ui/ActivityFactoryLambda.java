/*
 * Returns the given activity's default ViewModelProvider factory each time it is invoked, serving
 * as a no-argument function for lazy view model creation.
 */
package app.user.ui;

import com.garlavio.user.pages.ChangeEmailVerifyCodeActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryLambda extends Lambda implements Function0 {

    public ActivityFactoryLambda(ChangeEmailVerifyCodeActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final ChangeEmailVerifyCodeActivity activity;

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}

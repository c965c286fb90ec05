/*
 * Zero-argument callback that returns the default view-model provider factory of the
 * SignInActivity it was built with, asking the activity at every call.
 */
package app.user.ui;

import com.garlavio.user.pages.SignInActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignInFactoryLambda extends Lambda implements Function0 {
    public final SignInActivity activity;

    public SignInFactoryLambda(SignInActivity signInActivity) {
        super(0);
        this.activity = signInActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}

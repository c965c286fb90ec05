/*
 * Zero-argument callback that returns the default view-model provider factory of the
 * SignInCNActivity it holds, fetched from the activity on each invocation.
 */
package app.user.ui;

import com.garlavio.user.pages.SignInCNActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignUpFactoryLambda extends Lambda implements Function0 {
    public final SignInCNActivity activity;

    public SignUpFactoryLambda(SignInCNActivity signInCNActivity) {
        super(0);
        this.activity = signInCNActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}

/*
 * Supplies the sign-up verification activity's default ViewModel factory on demand, as a
 * no-argument function a lazy ViewModel lookup calls when the ViewModel is first needed.
 */
package app.user.ui;

import com.garlavio.user.pages.SignUpVerifyCodeActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignUpVerifyFactoryProvider extends Lambda implements Function0 {
    public final SignUpVerifyCodeActivity activity;

    public SignUpVerifyFactoryProvider(SignUpVerifyCodeActivity signUpVerifyCodeActivity) {
        super(0);
        this.activity = signUpVerifyCodeActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}

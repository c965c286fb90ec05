/*
 * Supplies SignInVerifyCodeActivity's default ViewModel provider factory on each call, as a
 * no-argument function that a lazy ViewModel lookup can invoke when the view model is first
 * needed.
 */
package app.user.ui;

import com.garlavio.user.pages.SignInVerifyCodeActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignInVerifyCodeFactoryLambda extends Lambda implements Function0 {
    public final SignInVerifyCodeActivity $this_viewModels;

    public SignInVerifyCodeFactoryLambda(SignInVerifyCodeActivity signInVerifyCodeActivity) {
        super(0);
        this.$this_viewModels = signInVerifyCodeActivity;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModels.getDefaultViewModelProviderFactory();
    }
}

/*
 * Supplies one of two ViewModel inputs from SignInVerifyCodeActivity as a no-argument function:
 * mode 0 returns its ViewModelStore, and any other mode returns its default creation extras.
 * Together with SignInVerifyCodeFactoryLambda, these give a ViewModel lookup its store, factory
 * and extras.
 */
package app.user.ui;

import com.garlavio.user.pages.SignInVerifyCodeActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignInVerifyCodeStoreLambda extends Lambda implements Function0 {
    public final int mode;
    public final SignInVerifyCodeActivity $this_viewModels;

    public SignInVerifyCodeStoreLambda(SignInVerifyCodeActivity signInVerifyCodeActivity, int n) {
        super(0);
        this.mode = n;
        this.$this_viewModels = signInVerifyCodeActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.$this_viewModels.getViewModelStore();
            default:
                return this.$this_viewModels.getDefaultViewModelCreationExtras();
        }
    }
}

package app.user.ui;

import com.garlavio.user.pages.ResetPasswordInputEmailActivity;

import functions.NoArgFunction;
import lambdas.BaseLambda;

public final class ResetPasswordInputEmailFactoryProvider extends BaseLambda implements NoArgFunction {
    public final ResetPasswordInputEmailActivity activity;

    public ResetPasswordInputEmailFactoryProvider(ResetPasswordInputEmailActivity resetPasswordInputEmailActivity) {
        super(0);
        this.activity = resetPasswordInputEmailActivity;
    }

    /**
     * Nothing is cached here. Each call asks the activity for its default ViewModel factory again.
     */
    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}

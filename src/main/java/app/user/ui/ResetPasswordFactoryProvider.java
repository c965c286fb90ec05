package app.user.ui;

import com.garlavio.user.pages.ResetPasswordVerifyCodeActivity;

import Va.a_2;
import Wa.j_2;

// Supplies the activity's default ViewModel factory.
public final class ResetPasswordFactoryProvider extends j_2 implements a_2 {

    public final ResetPasswordVerifyCodeActivity activity;

    public ResetPasswordFactoryProvider(ResetPasswordVerifyCodeActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Reads the factory when invoke runs, not when the provider is constructed.
     */
    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}

/*
 * Lazily supplies ResetPasswordVerifyCodeActivity's default ViewModelProvider factory. invoke
 * reads it from the activity each time it is called.
 */
package app.user.ui;

import com.garlavio.user.pages.ResetPasswordVerifyCodeActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's default ViewModel factory.
public final class ResetPasswordFactoryProvider extends Lambda implements Function0 {

    public final ResetPasswordVerifyCodeActivity activity;

    public ResetPasswordFactoryProvider(ResetPasswordVerifyCodeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Returns the activity's own factory.
        return activity.getDefaultViewModelProviderFactory();
    }
}

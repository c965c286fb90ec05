/*
 * Returns the reset password activity's default ViewModelProvider.Factory each time it is invoked,
 * read from the activity at that call.
 */
package app.user.ui;

import com.garlavio.user.pages.ResetPasswordFinalActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetPasswordFinalFactoryProvider extends Lambda
implements Function0 {
    public final ResetPasswordFinalActivity activity;

    public ResetPasswordFinalFactoryProvider(ResetPasswordFinalActivity resetPasswordFinalActivity) {
        super(0);
        this.activity = resetPasswordFinalActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}

/*
 * A zero-argument Kotlin function holding one ResetPasswordInputEmailActivity. Every invoke()
 * returns that activity's default ViewModelProvider.Factory, read fresh on each call rather than
 * captured at construction.
 */
package app.user.ui;

import com.garlavio.user.pages.ResetPasswordInputEmailActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetPasswordInputEmailFactoryProvider extends Lambda implements Function0 {
    public final ResetPasswordInputEmailActivity activity;

    public ResetPasswordInputEmailFactoryProvider(ResetPasswordInputEmailActivity resetPasswordInputEmailActivity) {
        super(0);
        this.activity = resetPasswordInputEmailActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}

/*
 * Supplies ChangePasswordActivity's default ViewModel provider factory on each call, as a
 * no-argument function that a lazy ViewModel lookup can invoke when the view model is first
 * needed.
 */
package app.user.ui;

import com.garlavio.user.pages.ChangePasswordActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChangePasswordFactoryLambda extends Lambda implements Function0 {
    public final ChangePasswordActivity $this_viewModels;

    public ChangePasswordFactoryLambda(ChangePasswordActivity changePasswordActivity) {
        super(0);
        this.$this_viewModels = changePasswordActivity;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModels.getDefaultViewModelProviderFactory();
    }
}

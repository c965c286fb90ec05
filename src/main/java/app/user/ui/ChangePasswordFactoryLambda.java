package app.user.ui;

import com.garlavio.user.pages.ChangePasswordActivity;

public final class ChangePasswordFactoryLambda extends Wa.j_2 implements Va.a_2 {
    public final ChangePasswordActivity $this_viewModels;

    public ChangePasswordFactoryLambda(ChangePasswordActivity changePasswordActivity) {
        super(0);
        this.$this_viewModels = changePasswordActivity;
    }

    /**
     * Hands out the activity's default ViewModel factory on each call; nothing is cached here.
     */
    @Override
    public final Object invoke() {
        return this.$this_viewModels.getDefaultViewModelProviderFactory();
    }
}

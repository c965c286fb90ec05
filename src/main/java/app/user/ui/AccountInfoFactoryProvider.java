package app.user.ui;

import com.garlavio.user.pages.AccountInfoActivity;

import functions.NoArgFunction;
import lambdas.BaseLambda;

public final class AccountInfoFactoryProvider extends BaseLambda implements NoArgFunction {
    public final AccountInfoActivity activity;

    public AccountInfoFactoryProvider(AccountInfoActivity accountInfoActivity) {
        super(0);
        this.activity = accountInfoActivity;
    }

    /**
     * No result is kept here. Each invoke goes back to the activity for its default factory.
     */
    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}

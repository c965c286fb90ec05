/*
 * A zero-argument Kotlin function bound to one AccountInfoActivity. Each invoke() asks that
 * activity for its default ViewModelProvider.Factory at call time, so nothing is cached here.
 */
package app.user.ui;

import com.garlavio.user.pages.AccountInfoActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountInfoFactoryProvider extends Lambda implements Function0 {
    public final AccountInfoActivity activity;

    public AccountInfoFactoryProvider(AccountInfoActivity accountInfoActivity) {
        super(0);
        this.activity = accountInfoActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}

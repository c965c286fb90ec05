/*
 * Supplies the activity's default ViewModel factory on demand, as a no-argument function that a
 * lazy ViewModel lookup can call when the ViewModel is first needed.
 */
package app.user.ui;

import com.garlavio.user.pages.AccountBindingActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountBindingFactoryProvider extends Lambda implements Function0 {
    public final AccountBindingActivity activity;

    public AccountBindingFactoryProvider(AccountBindingActivity accountBindingActivity) {
        super(0);
        this.activity = accountBindingActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}

/*
 * Zero-argument Kotlin function bound to an AccountInfoActivity, with the action code picking what
 * it does: 0 hides the loading indicator and returns Unit, and 1 returns the activity's ViewModel
 * store.
 */
package app.user.ui;

import utils.ToastUtils;

import com.garlavio.user.pages.AccountInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountInfoStoreProvider extends Lambda implements Function0 {
    public final int action;
    public final AccountInfoActivity activity;

    public AccountInfoStoreProvider(AccountInfoActivity accountInfoActivity, int action) {
        super(0);
        this.action = action;
        this.activity = accountInfoActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                ToastUtils.hideLoading(this.activity);
                return Unit.INSTANCE;
            case 1:
                return this.activity.getViewModelStore();
            // Every other code, negative values included, returns the activity's default ViewModel
            // creation extras.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}

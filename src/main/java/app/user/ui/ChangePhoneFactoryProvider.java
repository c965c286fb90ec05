/*
 * Lazily hands out the default view-model factory of a ChangePhoneVerifyNewPhoneActivity, read
 * fresh from the activity on each invoke call, as the factory input of that activity's view-model
 * lookup.
 */
package app.user.ui;

import com.garlavio.user.pages.ChangePhoneVerifyNewPhoneActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChangePhoneFactoryProvider extends Lambda implements Function0 {
    public final ChangePhoneVerifyNewPhoneActivity activity;

    public ChangePhoneFactoryProvider(ChangePhoneVerifyNewPhoneActivity changePhoneVerifyNewPhoneActivity) {
        super(0);
        this.activity = changePhoneVerifyNewPhoneActivity;
    }

    @Override // functions.Function0
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}

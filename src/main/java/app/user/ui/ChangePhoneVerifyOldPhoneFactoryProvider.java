/*
 * Zero-argument function that hands out the old-phone verification activity's default
 * ViewModelProvider.Factory whenever it is invoked, so ViewModel creation can ask for a factory
 * lazily.
 */
package app.user.ui;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.user.pages.ChangePhoneVerifyOldPhoneActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChangePhoneVerifyOldPhoneFactoryProvider extends Lambda<Object> implements Function0<Object> {
    public final ChangePhoneVerifyOldPhoneActivity activity;

    public ChangePhoneVerifyOldPhoneFactoryProvider(ChangePhoneVerifyOldPhoneActivity changePhoneVerifyOldPhoneActivity) {
        super(0);
        this.activity = changePhoneVerifyOldPhoneActivity;
    }

    @Override
    public final Object invoke() {
        // The factory is looked up again on each call, not kept here.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}

/*
 * Zero-argument function that returns the activity's default ViewModelProvider.Factory each time
 * it is invoked, for code that needs a factory supplier rather than a factory.
 */
package app.user.ui;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.user.pages.AccountDeleteConfirmActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountDeleteConfirmFactoryProvider extends Lambda<Object> implements Function0<Object> {
    public final AccountDeleteConfirmActivity activity;

    public AccountDeleteConfirmFactoryProvider(AccountDeleteConfirmActivity accountDeleteConfirmActivity) {
        super(0);
        this.activity = accountDeleteConfirmActivity;
    }

    @Override
    public final Object invoke() {
        // The factory is requested from the activity on every call; nothing is cached here.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}

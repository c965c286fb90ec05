/*
 * One zero-argument function class serves two ViewModel lookups for the add-password activity,
 * chosen by type. Type 0 yields the activity's ViewModelStore; any other value yields its default
 * creation extras.
 */
package app.user.ui;

import com.garlavio.user.pages.AddPasswordActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddPasswordStoreProvider extends Lambda implements Function0 {
    public final int type;
    public final AddPasswordActivity activity;

    public AddPasswordStoreProvider(AddPasswordActivity addPasswordActivity, int type) {
        super(0);
        this.type = type;
        this.activity = addPasswordActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.activity.getViewModelStore();
            // Every type other than 0 lands here, not just 1.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}

/*
 * Lazily supplies either the view-model store or the default creation extras of a
 * ChangePhoneVerifyNewPhoneActivity, chosen by the variant set at construction. Together with
 * ChangePhoneFactoryProvider it gives that activity's view-model lookup all three inputs, each
 * read from the activity when invoked.
 */
package app.user.ui;

import com.garlavio.user.pages.ChangePhoneVerifyNewPhoneActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChangePhoneStoreProvider extends Lambda implements Function0 {
    // 0: view model store, otherwise: creation extras
    public final int variant;
    public final ChangePhoneVerifyNewPhoneActivity activity;

    public ChangePhoneStoreProvider(ChangePhoneVerifyNewPhoneActivity changePhoneVerifyNewPhoneActivity, int i) {
        super(0);
        this.variant = i;
        this.activity = changePhoneVerifyNewPhoneActivity;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}

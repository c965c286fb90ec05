/*
 * Hands the sign-in activity's ViewModel plumbing to a lazy lookup: type 0 returns its
 * ViewModelStore, and any other type returns its default creation extras.
 */
package app.user.ui;

import com.garlavio.user.pages.SignInCNActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignInStoreProvider extends Lambda implements Function0 {
    public final int type;
    public final SignInCNActivity activity;

    public SignInStoreProvider(SignInCNActivity signInCNActivity, int type) {
        super(0);
        this.type = type;
        this.activity = signInCNActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.activity.getViewModelStore();
            // Any type other than 0 falls here, 1 and 2 alike.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}

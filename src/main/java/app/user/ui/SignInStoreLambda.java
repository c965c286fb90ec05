/*
 * Zero-argument callback for a SignInActivity. It returns the view-model store when kind is 0 and
 * the default creation extras for any other kind; the choice is fixed when the object is built.
 */
package app.user.ui;

import com.garlavio.user.pages.SignInActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignInStoreLambda extends Lambda implements Function0 {
    public final SignInActivity activity;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }

    public final int kind;

    public SignInStoreLambda(SignInActivity signInActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = signInActivity;
    }
}

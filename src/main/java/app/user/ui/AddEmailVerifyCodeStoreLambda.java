/*
 * Zero-argument callback that hands one AddEmailVerifyCodeActivity's view-model store or default
 * creation extras to whoever invokes it. The kind fixed at construction picks which one.
 */
package app.user.ui;

import com.garlavio.user.pages.AddEmailVerifyCodeActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddEmailVerifyCodeStoreLambda extends Lambda implements Function0 {
    public final AddEmailVerifyCodeActivity activity;

    @Override
    public final Object invoke() {
        // Kind 0 yields the store; every other value, not only 1, yields the creation extras.
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }

    public final int kind;

    public AddEmailVerifyCodeStoreLambda(AddEmailVerifyCodeActivity addEmailVerifyCodeActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = addEmailVerifyCodeActivity;
    }
}

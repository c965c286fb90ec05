/*
 * No-argument function that returns one of two things from the activity, chosen by delegate: 0
 * returns its ViewModelStore, and any other value returns its default CreationExtras. Both are
 * read from the activity each time invoke is called.
 */
package invite.verify;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.garlavio.invite.pages.VerifyInvitationCodeActivity;

public final class StoreProvider extends Lambda implements Function0 {
    public final VerifyInvitationCodeActivity activity;
    public final int delegate;

    public StoreProvider(VerifyInvitationCodeActivity activity, int delegate) {
        super(0);
        this.delegate = delegate;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.delegate) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}

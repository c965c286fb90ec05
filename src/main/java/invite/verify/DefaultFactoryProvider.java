/*
 * No-argument function that returns the activity's default ViewModel factory, looking the factory
 * up again on each call rather than at construction.
 */
package invite.verify;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.garlavio.invite.pages.VerifyInvitationCodeActivity;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final VerifyInvitationCodeActivity activity;

    public DefaultFactoryProvider(VerifyInvitationCodeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}

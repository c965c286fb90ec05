/*
 * Serves three deferred callbacks of the challenge intro activity, chosen by type. Type 0 retries:
 * it clears the overlay, shows a loading indicator and calls loadIntro again. Type 1 returns the
 * view-model store, and any other type returns the default creation extras.
 */
package challenge.postlist;

import com.garlavio.challenge.pages.ChallengeIntroActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.core.AppUtils;

import utils.ToastUtils;
import kotlin.Unit;

public final class ChallengeIntroDeferredAction extends Lambda implements Function0 {
    public final int type;
    public final ChallengeIntroActivity activity;

    public ChallengeIntroDeferredAction(ChallengeIntroActivity challengeIntroActivity, int type) {
        super(0);
        this.type = type;
        this.activity = challengeIntroActivity;
    }

    @Override // Function0
    public final Object invoke() {
        ChallengeIntroActivity challengeIntroActivity;
        challengeIntroActivity = this.activity;
        switch (this.type) {
            case 0:
                // The overlay is removed before the loader shows, so a retry replaces the failure
                // view with a loading state.
                AppUtils.clearActivityOverlay(challengeIntroActivity);
                ToastUtils.showLoading(challengeIntroActivity, 2131296828);
                challengeIntroActivity.loadIntro();
                return Unit.INSTANCE;
            case 1:
                return challengeIntroActivity.getViewModelStore();
            default:
                return challengeIntroActivity.getDefaultViewModelCreationExtras();
        }
    }
}

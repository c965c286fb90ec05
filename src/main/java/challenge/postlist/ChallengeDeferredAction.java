/*
 * Serves four deferred callbacks of the challenge activity, chosen by type. Type 0 retries
 * loading: it clears the overlay, shows a loading indicator over the content root and reloads the
 * challenge. Type 1 walks the current fragments. Type 2 returns the view-model store, and any
 * other type returns the default view-model creation extras. Types 0 and 1 return Unit.
 */
package challenge.postlist;

import androidx.fragment.app.Fragment;

import com.garlavio.challenge.pages.ChallengeActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.AppUtils;

import utils.ToastUtils;
import kotlin.Unit;

public final class ChallengeDeferredAction extends Lambda implements Function0 {
    public final int type;
    public final ChallengeActivity activity;

    public ChallengeDeferredAction(ChallengeActivity activity, int type) {
        super(0);
        this.type = type;
        this.activity = activity;
    }

    @Override // Function0
    public final Object invoke() {
        Unit unit;
        ChallengeActivity challengeActivity;
        unit = Unit.INSTANCE;
        challengeActivity = this.activity;
        switch (this.type) {
            case 0:
                AppUtils.clearActivityOverlay(challengeActivity);
                // android.R.id.content is the activity's root content view, so the loader covers
                // the whole page.
                ToastUtils.showLoading(challengeActivity, android.R.id.content);
                // Reloads using the view model's current topic id, so a retry repeats the last
                // requested challenge.
                challengeActivity.getChallengeViewModel().loadChallenge(challengeActivity.getChallengeViewModel().topicId);
                break;
            case 1:
                Iterable iterable = challengeActivity.getSupportFragmentManager().getFragments();
                Intrinsics.checkNotNullExpressionValue(iterable, "getFragments(...)");
                // the fragments are only walked through, nothing is done with them
                for (Fragment fragment : (Iterable<Fragment>) iterable) {
                }
                break;
            case 2:
                // This case and the default case return platform objects instead of Unit, so
                // callers must expect either result type.
                return challengeActivity.getViewModelStore();
            default:
                return challengeActivity.getDefaultViewModelCreationExtras();
        }
        return unit;
    }
}

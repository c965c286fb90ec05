/*
 * Supplies the challenge intro activity's default view-model factory on invocation. It is read
 * only when called, not at construction.
 */
package challenge.postlist;

import com.garlavio.challenge.pages.ChallengeIntroActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChallengeIntroFactoryProvider extends Lambda implements Function0 {
    public final ChallengeIntroActivity activity;

    public ChallengeIntroFactoryProvider(ChallengeIntroActivity challengeIntroActivity) {
        super(0);
        this.activity = challengeIntroActivity;
    }

    @Override // Function0
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}

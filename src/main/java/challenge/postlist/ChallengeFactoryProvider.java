/*
 * Supplies the challenge activity's default view-model factory on invocation. It is read only when
 * called, not at construction.
 */
package challenge.postlist;

import com.garlavio.challenge.pages.ChallengeActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChallengeFactoryProvider extends Lambda implements Function0 {
    public final ChallengeActivity activity;

    public ChallengeFactoryProvider(ChallengeActivity challengeActivity) {
        super(0);
        this.activity = challengeActivity;
    }

    @Override // Function0
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}

/*
 * Runs a one-time Hilt injection step for ChallengeIntroActivity, guarded by the injected2 flag
 * that the subclass constructor resets.
 */
package com.garlavio.challenge.pages;

import com.garlavio.base.page.BaseWebViewActivity;

import intro.ChallengeIntroComponent;

public abstract class Hilt_ChallengeIntroActivity extends BaseWebViewActivity {
    public boolean injected2;

    @Override
    public final void injectIfNeeded() {
        // Because the flag is set before the component is resolved, any later call returns at
        // once.
        if (!injected2) {
            injected2 = true;
            // Nothing is injected into this activity; the component is only resolved.
            ChallengeIntroComponent component = (ChallengeIntroComponent) generatedComponent();
            ChallengeIntroActivity activity = (ChallengeIntroActivity) this;
            component.getClass();
        }
    }
}

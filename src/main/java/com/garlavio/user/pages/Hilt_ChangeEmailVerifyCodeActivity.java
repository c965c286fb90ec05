package com.garlavio.user.pages;

import app.dispatch2.HiltActivityInjector;

/**
 * Hilt base of ChangeEmailVerifyCodeActivity: its injector runs once the context is available; the component and
 * the view-model factory come from HiltDonnerActivity.
 */
public abstract class Hilt_ChangeEmailVerifyCodeActivity extends HiltDonnerActivity {
    public Hilt_ChangeEmailVerifyCodeActivity() {
        addOnContextAvailableListener(new HiltActivityInjector((ChangeEmailVerifyCodeActivity) this, 29));
    }
}

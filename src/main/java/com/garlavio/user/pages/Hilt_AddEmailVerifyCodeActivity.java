package com.garlavio.user.pages;

import app.dispatch2.HiltActivityInjector;

/**
 * Hilt base of AddEmailVerifyCodeActivity: its injector runs once the context is available; the component and
 * the view-model factory come from HiltDonnerActivity.
 */
public abstract class Hilt_AddEmailVerifyCodeActivity extends HiltDonnerActivity {
    public Hilt_AddEmailVerifyCodeActivity() {
        addOnContextAvailableListener(new HiltActivityInjector((AddEmailVerifyCodeActivity) this, 26));
    }
}

package com.garlavio.user.pages;

import app.user.ui.ActivityInjector;

/**
 * Hilt base of SignUpVerifyCodeActivity: its injector runs once the context is available; the component and
 * the view-model factory come from HiltDonnerActivity.
 */
public abstract class Hilt_SignUpVerifyCodeActivity extends HiltDonnerActivity {
    public Hilt_SignUpVerifyCodeActivity() {
        addOnContextAvailableListener(new ActivityInjector((SignUpVerifyCodeActivity) this, 14));
    }
}

package com.garlavio.user.pages;

import app.user.ui.ActivityInjector;

/**
 * Hilt base of SignInVerifyCodeActivity: its injector runs once the context is available; the component and
 * the view-model factory come from HiltDonnerActivity.
 */
public abstract class Hilt_SignInVerifyCodeActivity extends HiltDonnerActivity {
    public Hilt_SignInVerifyCodeActivity() {
        addOnContextAvailableListener(new ActivityInjector((SignInVerifyCodeActivity) this, 13));
    }
}

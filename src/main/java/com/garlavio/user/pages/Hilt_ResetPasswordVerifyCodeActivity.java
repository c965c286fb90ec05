package com.garlavio.user.pages;

import app.user.ui.ActivityInjector;

/**
 * Hilt base of ResetPasswordVerifyCodeActivity: its injector runs once the context is available; the component and
 * the view-model factory come from HiltDonnerActivity.
 */
public abstract class Hilt_ResetPasswordVerifyCodeActivity extends HiltDonnerActivity {
    public Hilt_ResetPasswordVerifyCodeActivity() {
        addOnContextAvailableListener(new ActivityInjector((ResetPasswordVerifyCodeActivity) this, 9));
    }
}

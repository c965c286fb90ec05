package com.garlavio.user.pages;

import app.user.ui.ActivityInjector;

/**
 * Hilt base of ResetPasswordFinalActivity: its injector runs once the context is available; the component and
 * the view-model factory come from HiltDonnerActivity.
 */
public abstract class Hilt_ResetPasswordFinalActivity extends HiltDonnerActivity {
    public Hilt_ResetPasswordFinalActivity() {
        addOnContextAvailableListener(new ActivityInjector((ResetPasswordFinalActivity) this, 7));
    }
}

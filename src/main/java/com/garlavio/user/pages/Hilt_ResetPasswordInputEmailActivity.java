package com.garlavio.user.pages;

import app.user.ui.ActivityInjector;

/**
 * Hilt base of ResetPasswordInputEmailActivity: its injector runs once the context is available; the component and
 * the view-model factory come from HiltDonnerActivity.
 */
public abstract class Hilt_ResetPasswordInputEmailActivity extends HiltDonnerActivity {
    public Hilt_ResetPasswordInputEmailActivity() {
        addOnContextAvailableListener(new ActivityInjector((ResetPasswordInputEmailActivity) this, 8));
    }
}

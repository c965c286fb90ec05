package com.garlavio.user.pages;

import app.user.ui.ActivityInjector;

/**
 * Hilt base of ChangePasswordActivity: its injector runs once the context is available; the component and
 * the view-model factory come from HiltDonnerActivity.
 */
public abstract class Hilt_ChangePasswordActivity extends HiltDonnerActivity {
    public Hilt_ChangePasswordActivity() {
        addOnContextAvailableListener(new ActivityInjector((ChangePasswordActivity) this, 0));
    }
}

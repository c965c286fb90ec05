package com.garlavio.user.pages;

import app.dispatch2.HiltActivityInjector;

/**
 * Hilt base of ChangeEmailPrepareActivity: its injector runs once the context is available; the component and
 * the view-model factory come from HiltDonnerActivity.
 */
public abstract class Hilt_ChangeEmailPrepareActivity extends HiltDonnerActivity {
    public Hilt_ChangeEmailPrepareActivity() {
        addOnContextAvailableListener(new HiltActivityInjector((ChangeEmailPrepareActivity) this, 28));
    }
}

package com.garlavio.user.pages;

import app.dispatch2.HiltActivityInjector;

/**
 * Hilt base of AddPasswordActivity: its injector runs once the context is available; the component and
 * the view-model factory come from HiltDonnerActivity.
 */
public abstract class Hilt_AddPasswordActivity extends HiltDonnerActivity {
    public Hilt_AddPasswordActivity() {
        addOnContextAvailableListener(new HiltActivityInjector((AddPasswordActivity) this, 27));
    }
}

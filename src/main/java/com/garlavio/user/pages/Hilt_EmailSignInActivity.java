package com.garlavio.user.pages;

import app.user.ui.ActivityInjector;

/**
 * Hilt base of EmailSignInActivity: its injector runs once the context is available; the component and
 * the view-model factory come from HiltDonnerActivity.
 */
public abstract class Hilt_EmailSignInActivity extends HiltDonnerActivity {
    public Hilt_EmailSignInActivity() {
        addOnContextAvailableListener(new ActivityInjector((EmailSignInActivity) this, 3));
    }
}

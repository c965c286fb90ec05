package com.garlavio.user.pages;

import app.user.ui.ActivityInjector;

/**
 * Hilt base of SignInRouterActivity: its injector runs once the context is available; the component and
 * the view-model factory come from HiltDonnerActivity.
 */
public abstract class Hilt_SignInRouterActivity extends HiltDonnerActivity {
    public Hilt_SignInRouterActivity() {
        addOnContextAvailableListener(new ActivityInjector((SignInRouterActivity) this, 12));
    }
}

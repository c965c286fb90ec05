package com.garlavio.user.pages;

import app.user.ui.ActivityInjector;

/**
 * Hilt base of SignInActivity: its injector runs once the context is available; the component and
 * the view-model factory come from HiltSigninableActivity.
 */
public abstract class Hilt_SignInActivity extends HiltSigninableActivity {
    public Hilt_SignInActivity() {
        addOnContextAvailableListener(new ActivityInjector((SignInActivity) this, 10));
    }
}

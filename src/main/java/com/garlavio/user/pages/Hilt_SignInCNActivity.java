package com.garlavio.user.pages;

import app.user.ui.ActivityInjector;

/**
 * Hilt base of SignInCNActivity: its injector runs once the context is available; the component and
 * the view-model factory come from HiltSigninableActivity.
 */
public abstract class Hilt_SignInCNActivity extends HiltSigninableActivity {
    public Hilt_SignInCNActivity() {
        addOnContextAvailableListener(new ActivityInjector((SignInCNActivity) this, 11));
    }
}

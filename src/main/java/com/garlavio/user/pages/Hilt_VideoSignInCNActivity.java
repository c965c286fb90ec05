package com.garlavio.user.pages;

import app.user.ui.ActivityInjector;

/**
 * Hilt base of VideoSignInCNActivity: its injector runs once the context is available; the component and
 * the view-model factory come from HiltSigninableActivity.
 */
public abstract class Hilt_VideoSignInCNActivity extends HiltSigninableActivity {
    public Hilt_VideoSignInCNActivity() {
        addOnContextAvailableListener(new ActivityInjector((VideoSignInCNActivity) this, 18));
    }
}

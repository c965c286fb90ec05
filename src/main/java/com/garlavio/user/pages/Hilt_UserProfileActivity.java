package com.garlavio.user.pages;

import app.user.ui.ActivityInjector;

/**
 * Hilt base of UserProfileActivity: its injector runs once the context is available; the component and
 * the view-model factory come from HiltDonnerActivity.
 */
public abstract class Hilt_UserProfileActivity extends HiltDonnerActivity {
    public Hilt_UserProfileActivity() {
        addOnContextAvailableListener(new ActivityInjector((UserProfileActivity) this, 16));
    }
}

package com.garlavio.user.pages;

import app.user.ui.ActivityInjector;

/**
 * Hilt base of MyProfileActivity: its injector runs once the context is available; the component and
 * the view-model factory come from HiltDonnerActivity.
 */
public abstract class Hilt_MyProfileActivity extends HiltDonnerActivity {
    public Hilt_MyProfileActivity() {
        addOnContextAvailableListener(new ActivityInjector((MyProfileActivity) this, 5));
    }
}

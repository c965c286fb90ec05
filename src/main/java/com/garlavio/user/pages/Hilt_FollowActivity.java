package com.garlavio.user.pages;

import app.user.ui.ActivityInjector;

/**
 * Hilt base of FollowActivity: its injector runs once the context is available; the component and
 * the view-model factory come from HiltDonnerActivity.
 */
public abstract class Hilt_FollowActivity extends HiltDonnerActivity {
    public Hilt_FollowActivity() {
        addOnContextAvailableListener(new ActivityInjector((FollowActivity) this, 4));
    }
}

package com.garlavio.user.pages;

import app.user.ui.ActivityInjector;

/**
 * Hilt base of ChangePhoneVerifyOldPhoneActivity: its injector runs once the context is available; the component and
 * the view-model factory come from HiltDonnerActivity.
 */
public abstract class Hilt_ChangePhoneVerifyOldPhoneActivity extends HiltDonnerActivity {
    public Hilt_ChangePhoneVerifyOldPhoneActivity() {
        addOnContextAvailableListener(new ActivityInjector((ChangePhoneVerifyOldPhoneActivity) this, 2));
    }
}

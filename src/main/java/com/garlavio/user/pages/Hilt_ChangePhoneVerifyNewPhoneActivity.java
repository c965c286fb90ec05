package com.garlavio.user.pages;

import app.user.ui.ActivityInjector;

/**
 * Hilt base of ChangePhoneVerifyNewPhoneActivity: its injector runs once the context is available; the component and
 * the view-model factory come from HiltDonnerActivity.
 */
public abstract class Hilt_ChangePhoneVerifyNewPhoneActivity extends HiltDonnerActivity {
    public Hilt_ChangePhoneVerifyNewPhoneActivity() {
        addOnContextAvailableListener(new ActivityInjector((ChangePhoneVerifyNewPhoneActivity) this, 1));
    }
}

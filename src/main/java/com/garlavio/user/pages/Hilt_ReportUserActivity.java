package com.garlavio.user.pages;

import app.user.ui.ActivityInjector;

/**
 * Hilt base of ReportUserActivity: its injector runs once the context is available; the component and
 * the view-model factory come from HiltDonnerActivity.
 */
public abstract class Hilt_ReportUserActivity extends HiltDonnerActivity {
    public Hilt_ReportUserActivity() {
        addOnContextAvailableListener(new ActivityInjector((ReportUserActivity) this, 6));
    }
}

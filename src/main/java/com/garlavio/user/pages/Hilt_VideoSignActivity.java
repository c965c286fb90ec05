package com.garlavio.user.pages;

import app.user.ui.ActivityInjector;

/**
 * Hilt base of VideoSignActivity: its injector runs once the context is available; the component and
 * the view-model factory come from HiltSigninableActivity.
 */
public abstract class Hilt_VideoSignActivity extends HiltSigninableActivity {
    public Hilt_VideoSignActivity() {
        addOnContextAvailableListener(new ActivityInjector((VideoSignActivity) this, 17));
    }
}

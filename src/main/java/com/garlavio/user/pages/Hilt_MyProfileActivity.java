package com.garlavio.user.pages;

import androidx.lifecycle.ViewModelProvider;

import app.user.ui.ActivityInjector;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of MyProfileActivity: injection runs once the context is available, and view models come from
 * the Hilt factory, which falls back to the default one.
 */
public abstract class Hilt_MyProfileActivity extends DonnerActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MyProfileActivity() {
        addOnContextAvailableListener(new ActivityInjector((MyProfileActivity) this, 5));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

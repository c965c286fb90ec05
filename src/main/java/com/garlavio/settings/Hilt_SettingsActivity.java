/*
 * Base class that gives the settings activity a Hilt activity component on top of DonnerActivity.
 * The constructor registers a listener built from this activity, which runs once a context is
 * available during onCreate. generatedComponent lazily builds one ActivityComponentManager and
 * reuses it, and the view-model factory is wrapped for Hilt.
 */
package com.garlavio.settings;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import album.callbacks.HiltInjectionRunnable;

public abstract class Hilt_SettingsActivity extends DonnerActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_SettingsActivity() { addOnContextAvailableListener(new HiltInjectionRunnable((SettingsActivity) this, 16)); }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The null check is repeated under the lock so that two threads that both saw null
                // still create only one manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory()); }
}

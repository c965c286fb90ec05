/*
 * Supplies Hilt injection for FeedbackActivity: the constructor registers a context-available
 * listener that runs the injection, generatedComponent lazily creates one shared
 * ActivityComponentManager, and the default ViewModel factory is wrapped so Hilt can build
 * ViewModels.
 */
package com.garlavio.help.pages;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import album.callbacks.HiltInjectionRunnable;

public abstract class Hilt_FeedbackActivity extends DonnerActivity implements GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_FeedbackActivity() {
        this.addOnContextAvailableListener(new HiltInjectionRunnable((FeedbackActivity) this, 15));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field is checked without the lock, then rechecked
        // inside it so only one manager is ever created.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

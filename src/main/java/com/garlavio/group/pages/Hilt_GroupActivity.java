/*
 * Hilt base for GroupActivity. The constructor casts this to GroupActivity and registers a
 * HiltInjectionRunnable to run once a context is available. generatedComponent creates the
 * ActivityComponentManager on first use, and Hilt's activity factory wraps the default view model
 * factory. A subclass other than GroupActivity fails at the cast.
 */
package com.garlavio.group.pages;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import album.callbacks.HiltInjectionRunnable;

public abstract class Hilt_GroupActivity extends DonnerActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_GroupActivity() {
        super();
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new HiltInjectionRunnable((GroupActivity) this, 4));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock: the volatile read skips the lock once set, and
        // the inner check keeps a single manager even if two threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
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

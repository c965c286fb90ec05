/*
 * Base class for AlbumActivity that wires Hilt injection. The constructor registers an injection
 * callback that runs once a context is available. generatedComponent builds the activity component
 * manager lazily under a lock, and the default view model factory is wrapped with Hilt's activity
 * factory.
 */
package com.garlavio.album.pages;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import album.callbacks.HiltInjectionRunnable;

public abstract class Hilt_AlbumActivity extends DonnerActivity implements GeneratedComponentManager {
    /**
     * volatile makes a fully built manager visible to threads that read it outside the lock in
     * generatedComponent.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_AlbumActivity() {
        // The callback runs when the activity gains a context, before the subclass onCreate body
        // uses injected members.
        addOnContextAvailableListener(new HiltInjectionRunnable((AlbumActivity) this, 0));
    }


    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null check inside the lock stops two threads from
        // each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The super factory is kept as the fallback, so view models built without Hilt still
        // resolve.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

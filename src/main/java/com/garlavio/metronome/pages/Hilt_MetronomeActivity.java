/*
 * Hilt base class for the metronome activity. It builds the activity's dependency component lazily
 * and only once. It also hands out a ViewModel factory that can create Hilt-injected ViewModels.
 * The constructor registers an injector that runs when the activity's context becomes available,
 * so dependencies are in place early in creation.
 */
package com.garlavio.metronome.pages;

import app.dispatch2.HiltActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_MetronomeActivity extends DonnerActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false ;

    public Hilt_MetronomeActivity() {
        addOnContextAvailableListener(new HiltActivityInjector((MetronomeActivity) this, 5));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists. The
        // second test inside the lock stops two racing threads from each building a manager. The
        // volatile field makes the assigned manager visible to other threads.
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
        // Hilt's activity factory serves injected ViewModels and delegates all other ViewModels to
        // the superclass factory passed here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

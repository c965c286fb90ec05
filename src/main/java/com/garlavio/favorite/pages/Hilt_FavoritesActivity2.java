/*
 * Hooks FavoritesActivity2 into Hilt. The constructor registers an injector that runs once a
 * context is available, generatedComponent builds the activity's component manager on first use,
 * and the default view model factory is wrapped so Hilt can supply view models.
 */
package com.garlavio.favorite.pages;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import app.user.ui.ActivityInjector;

import com.garlavio.base.page.DonnerActivity;

public abstract class Hilt_FavoritesActivity2 extends DonnerActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public Hilt_FavoritesActivity2() {
        super();
        this.addOnContextAvailableListener(new ActivityInjector((FavoritesActivity2) this, 20));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock keeps two threads from creating two managers.
        if (this.componentManager == null) {
            Object monitor = this.lock;
            synchronized (monitor) {
                if (this.componentManager == null) {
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

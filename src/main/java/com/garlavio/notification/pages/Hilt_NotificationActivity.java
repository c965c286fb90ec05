/*
 * Hilt base for the notification screen. The constructor registers an injector that runs once the
 * activity's context is available. generatedComponent builds the activity component lazily on its
 * first call, and the default view-model factory is wrapped so that Hilt can create view models
 * that need injected constructor arguments.
 */
package com.garlavio.notification.pages;

import app.dispatch2.HiltActivityInjector;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_NotificationActivity extends DonnerActivity implements GeneratedComponentManager {
    /**
     * Volatile so that a thread which skips the lock still sees a fully built manager once the
     * field is set.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_NotificationActivity() {
        addOnContextAvailableListener(new HiltActivityInjector((NotificationActivity) this, 10));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids taking the lock after the first call, and
        // the inner check stops two threads that both saw null from each building a manager.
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
        // Hilt's activity factory wraps the factory of the superclass, which remains available as
        // the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Base activity that connects TabDetailActivity to Hilt dependency injection. The constructor
 * registers an injector that runs once a context is available. generatedComponent creates one
 * ActivityComponentManager lazily. getDefaultViewModelProviderFactory wraps the default factory
 * with Hilt's activity factory.
 */
package com.garlavio.tabs.pages;

import app.dispatch2.HiltActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

public abstract class Hilt_TabDetailActivity extends DonnerActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_TabDetailActivity() {
        // The cast means that any subclass other than TabDetailActivity fails at construction.
        addOnContextAvailableListener(new HiltActivityInjector((TabDetailActivity) this, 8));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking: the volatile field and componentLock make sure that
            // concurrent first calls create only one manager.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

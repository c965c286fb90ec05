/*
 * Base class that hooks ProductDetailActivity into Hilt. The constructor registers an injector to
 * run once a context is available. generatedComponent creates one ActivityComponentManager lazily
 * under double-checked locking. The default ViewModel factory is wrapped so Hilt can supply view
 * models.
 */
package com.garlavio.product;

import app.dispatch2.HiltActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_ProductDetailActivity extends DonnerActivity implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked first check in generatedComponent sees a manager that another
     * thread has fully built and published.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Dedicated lock object, so creating the manager does not synchronize on the activity itself.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ProductDetailActivity() {
        // The cast ties this base class to ProductDetailActivity. Registering in the constructor
        // means the injector is in place before the context-available callbacks fire during
        // creation.
        addOnContextAvailableListener(new HiltActivityInjector((ProductDetailActivity) this, 20));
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
        // Hilt's activity factory is built on top of the inherited default factory, so view models
        // that Hilt does not provide still fall back to it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Base class for ReportPostActivity that provides Hilt injection. The constructor registers an
 * injector that runs when the context becomes available. generatedComponent lazily creates a
 * single ActivityComponentManager under a lock, and the default view-model factory is wrapped by
 * Hilt's activity factory around the superclass one.
 */
package com.garlavio.post.pages;

import app.dispatch2.HiltActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_ReportPostActivity extends DonnerActivity implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public Hilt_ReportPostActivity() {
        // Context-available listeners are called before onCreate, so injection has completed
        // before the subclass's onCreate body runs.
        addOnContextAvailableListener(new HiltActivityInjector((ReportPostActivity) this, 19));
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // The volatile read skips the lock once the manager exists, and the inner check keeps
        // racing threads from building a second manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt's activity factory as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

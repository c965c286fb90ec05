/*
 * Base class for PostHistoryActivity that provides Hilt injection. The constructor registers an
 * injector that runs when the context becomes available. generatedComponent lazily creates one
 * ActivityComponentManager, guarded by a lock and a volatile field, and the default view-model
 * factory is wrapped by Hilt's activity factory.
 */
package com.garlavio.post.pages;

import app.dispatch2.HiltActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_PostHistoryActivity extends DonnerActivity implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public Hilt_PostHistoryActivity() {
        // This listener fires before onCreate, so the subclass can rely on injected fields in its
        // own onCreate.
        addOnContextAvailableListener(new HiltActivityInjector((PostHistoryActivity) this, 18));
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // The double-checked locking means at most one ActivityComponentManager exists per
        // activity, even under concurrent first calls.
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
        // Hilt's activity factory is built around the superclass factory, which it receives as the
        // fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

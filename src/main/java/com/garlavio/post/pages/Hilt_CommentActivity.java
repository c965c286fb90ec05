/*
 * Base class for CommentActivity that provides Hilt injection. The constructor registers an
 * injector that runs when the context becomes available. generatedComponent lazily creates a
 * single ActivityComponentManager under a lock, and the default view-model factory is wrapped by
 * Hilt's activity factory.
 */
package com.garlavio.post.pages;

import app.dispatch2.HiltActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_CommentActivity extends DonnerActivity implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public Hilt_CommentActivity() {
        // ComponentActivity fires context-available listeners before onCreate, so injection
        // finishes before the subclass's onCreate body runs.
        addOnContextAvailableListener(new HiltActivityInjector((CommentActivity) this, 15));
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // The volatile field plus the lock and second null check keep racing threads from creating
        // two managers.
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
        // The superclass factory is passed in as the fallback used by Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

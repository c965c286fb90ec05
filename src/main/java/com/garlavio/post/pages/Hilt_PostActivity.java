/*
 * Base class for PostActivity that provides Hilt injection. The constructor registers an injector
 * to run as soon as the context is available. generatedComponent builds the
 * ActivityComponentManager lazily and only once under a lock, and the default view-model factory
 * is wrapped by Hilt around the superclass factory.
 */
package com.garlavio.post.pages;

import app.dispatch2.HiltActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_PostActivity extends DonnerActivity implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public Hilt_PostActivity() {
        // ComponentActivity calls context-available listeners before onCreate, so injection has
        // finished before the subclass's onCreate body runs.
        addOnContextAvailableListener(new HiltActivityInjector((PostActivity) this, 17));
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // The second null check inside the lock stops a thread that waited from replacing a
        // manager another thread just created.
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
        // The superclass factory is handed to Hilt's activity factory as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

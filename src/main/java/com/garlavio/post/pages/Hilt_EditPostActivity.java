/*
 * Base class for EditPostActivity that provides Hilt injection. The constructor registers an
 * injector that runs once the context is available. generatedComponent creates its
 * ActivityComponentManager lazily and only once, and the activity's default view-model factory is
 * replaced with one built by Hilt around the superclass factory.
 */
package com.garlavio.post.pages;

import app.dispatch2.HiltActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_EditPostActivity extends DonnerActivity implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public Hilt_EditPostActivity() {
        // Context-available listeners run before onCreate, so dependencies are in place before the
        // subclass's onCreate body.
        addOnContextAvailableListener(new HiltActivityInjector((EditPostActivity) this, 16));
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // The double-checked lock on the volatile field lets only the first caller construct the
        // manager. Later callers reuse it.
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
        // Hilt's activity factory wraps the superclass factory, which it receives as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

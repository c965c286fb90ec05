package com.garlavio.user.pages;

import app.dispatch2.HiltActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base class that injects AddEmailVerifyCodeActivity and supplies a Hilt view-model factory. The
 * injector runs when the context becomes available, which ComponentActivity signals before
 * onCreate.
 */
public abstract class Hilt_AddEmailVerifyCodeActivity extends DonnerActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_AddEmailVerifyCodeActivity() {
        addOnContextAvailableListener(new HiltActivityInjector((AddEmailVerifyCodeActivity) this, 26));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The field is volatile, so the check inside componentLock sees
        // another thread's write, and only one manager is ever created.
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
        // Wraps the default factory so Hilt can build its view models. Other view models fall back
        // to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Hooks the WeChat bind-and-sign-in activity into Hilt. Construction registers a listener that
 * injects once a context is available. The default ViewModel factory is wrapped by Hilt's activity
 * factory, and one component manager is built on first request and then reused.
 */
package com.garlavio.user.pages;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.user.ui.ActivityInjector;

public abstract class Hilt_WechatBindAndSignInCNActivity extends SigninableActivity implements GeneratedComponentManager {
    /**
     * Volatile, so a thread that reads a non-null value outside the lock also sees a fully
     * constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_WechatBindAndSignInCNActivity() {
        // The cast means only WechatBindAndSignInCNActivity may extend this class; any other
        // subclass throws ClassCastException here.
        addOnContextAvailableListener(new ActivityInjector((WechatBindAndSignInCNActivity) this, 19));
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the superclass factory, which remains the fallback for
        // ViewModels it does not build.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public final Object generatedComponent() {
        // lazily create the component manager, double-checked under the lock
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}

/*
 * Gives MainActivity its Hilt component and view-model factory. A listener registered at
 * construction runs once a context becomes available. generatedComponent builds one
 * ActivityComponentManager on its first call, using double-checked locking. The default ViewModel
 * factory is wrapped by Hilt's activity factory.
 */
package com.garlavio.main.pages;

import app.dispatch2.HiltActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

public abstract class Hilt_MainActivity extends DonnerActivity implements GeneratedComponentManager {

    public final Object componentLock = new Object();

    /**
     * volatile lets the unlocked first null check see a fully built manager that another thread
     * created inside the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public boolean injected;

    public Hilt_MainActivity() {
        addOnContextAvailableListener(new HiltActivityInjector((MainActivity) this, 1));
    }

    @Override
    public final Object generatedComponent() {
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Base class that gives the search-history activity a Hilt activity component on top of
 * DonnerActivity. The constructor registers a listener built from this activity, which runs once a
 * context is available during onCreate. generatedComponent lazily builds one
 * ActivityComponentManager and reuses it, and the view-model factory is wrapped for Hilt.
 */
package com.garlavio.search.pages;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import album.callbacks.HiltInjectionRunnable;

public abstract class Hilt_SearchHistoryActivity extends DonnerActivity implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_SearchHistoryActivity() { addOnContextAvailableListener(new HiltInjectionRunnable((SearchHistoryActivity) this, 13)); }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory()); }
}

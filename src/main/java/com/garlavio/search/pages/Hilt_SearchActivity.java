/*
 * Base class that gives the search activity a Hilt activity component on top of DonnerActivity.
 * The constructor registers a listener built from this activity, and ComponentActivity runs it
 * once a context is available during onCreate. generatedComponent lazily builds a single
 * ActivityComponentManager and reuses it, and the default view-model factory is wrapped by Hilt's
 * activity factory.
 */
package com.garlavio.search.pages;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import album.callbacks.HiltInjectionRunnable;

public abstract class Hilt_SearchActivity extends DonnerActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_SearchActivity() { addOnContextAvailableListener(new HiltInjectionRunnable((SearchActivity) this, 12)); }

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

    /**
     * The superclass factory is passed on as the fallback for any view model Hilt does not supply.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory()); }
}

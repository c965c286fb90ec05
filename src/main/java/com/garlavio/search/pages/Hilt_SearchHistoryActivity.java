package com.garlavio.search.pages;

import Fa.d_2;

import Ga.b;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import album.callbacks.HiltInjectionRunnable;

/**
 * Base for SearchHistoryActivity only. The constructor casts this to it, so other subclasses fail.
 */
public abstract class Hilt_SearchHistoryActivity extends DonnerActivity implements b {
    public volatile dagger.hilt.android.internal.managers.b componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_SearchHistoryActivity() { r(new HiltInjectionRunnable((SearchHistoryActivity) this, 13)); }

    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked inside the lock so that concurrent first calls share one manager
                // instead of each building one.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.b(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return d_2.a(this, super.getDefaultViewModelProviderFactory()); }
}

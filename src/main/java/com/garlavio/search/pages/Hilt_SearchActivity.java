package com.garlavio.search.pages;

import Fa.d_2;

import Ga.b;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import album.callbacks.HiltInjectionRunnable;

/**
 * Base for SearchActivity only. The constructor's cast throws for any other subclass.
 */
public abstract class Hilt_SearchActivity extends DonnerActivity implements b {
    public volatile dagger.hilt.android.internal.managers.b componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_SearchActivity() { r(new HiltInjectionRunnable((SearchActivity) this, 12)); }

    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check under the lock stops racing threads from creating two managers,
                // and volatile publishes the result.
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

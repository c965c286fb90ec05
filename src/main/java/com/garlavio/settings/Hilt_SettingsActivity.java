package com.garlavio.settings;

import Fa.d_2;

import Ga.b;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import album.callbacks.HiltInjectionRunnable;

/**
 * Base for SettingsActivity only. The constructor casts this to it, so other subclasses fail when
 * constructed.
 */
public abstract class Hilt_SettingsActivity extends DonnerActivity implements b {
    public volatile dagger.hilt.android.internal.managers.b componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_SettingsActivity() { r(new HiltInjectionRunnable((SettingsActivity) this, 16)); }

    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked under the lock so that concurrent first calls build a single manager.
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

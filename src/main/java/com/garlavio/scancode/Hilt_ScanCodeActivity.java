package com.garlavio.scancode;

import Fa.d_2;

import Ga.b;

import androidx.lifecycle.ViewModelProvider;

import com.king.zxing.BarcodeCameraScanActivity;

import album.callbacks.HiltInjectionRunnable;

/**
 * Base for ScanCodeActivity only. The constructor casts this to ScanCodeActivity, so any other
 * subclass fails when it is constructed.
 */
public abstract class Hilt_ScanCodeActivity extends BarcodeCameraScanActivity implements b {
    public volatile dagger.hilt.android.internal.managers.b componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ScanCodeActivity() { r(new HiltInjectionRunnable((ScanCodeActivity) this, 7)); }

    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock so that two threads that both saw null create only
                // one manager.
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

/*
 * Base class that gives the scan-code activity a Hilt activity component on top of
 * BarcodeCameraScanActivity. The constructor registers a listener built from this activity, and
 * ComponentActivity runs it once a context is available during onCreate. generatedComponent builds
 * one ActivityComponentManager on its first call and reuses it after that, and the default
 * view-model factory is wrapped by Hilt's activity factory.
 */
package com.garlavio.scancode;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.king.zxing.BarcodeCameraScanActivity;

import album.callbacks.HiltInjectionRunnable;

public abstract class Hilt_ScanCodeActivity extends BarcodeCameraScanActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ScanCodeActivity() { addOnContextAvailableListener(new HiltInjectionRunnable((ScanCodeActivity) this, 7)); }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking with the volatile field means only the first caller builds the
        // manager.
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

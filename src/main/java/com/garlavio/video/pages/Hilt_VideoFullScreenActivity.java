/*
 * Hilt base for VideoFullScreenActivity. The constructor registers a HiltInjectionRunnable that
 * runs once the activity's context becomes available. generatedComponent creates the
 * ActivityComponentManager only once, using double-checked locking on componentManagerLock. The
 * default ViewModel factory is wrapped so that Hilt-provided view models can be built.
 */
package com.garlavio.video.pages;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import album.callbacks.HiltInjectionRunnable;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_VideoFullScreenActivity extends DonnerActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile so that a manager created under the lock is seen fully built by threads that skip
     * the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_VideoFullScreenActivity() {
        addOnContextAvailableListener(new HiltInjectionRunnable((VideoFullScreenActivity) this, 3));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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

/*
 * Base for ChallengeActivity that supplies its Hilt component and view model factory. The
 * constructor queues an injection callback for when a context becomes available, and
 * generatedComponent lazily builds one ActivityComponentManager per activity.
 * getDefaultViewModelProviderFactory wraps the inherited factory through Hilt.
 */
package com.garlavio.challenge.pages;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import album.callbacks.HiltInjectionRunnable;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_ChallengeActivity extends DonnerActivity implements GeneratedComponentManager {
    /**
     * volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ChallengeActivity() {
        super();
        // The cast requires the concrete subclass to be ChallengeActivity; any other subclass
        // fails with ClassCastException during construction.
        this.addOnContextAvailableListener(new HiltInjectionRunnable((ChallengeActivity) this, 19));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from building two managers.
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

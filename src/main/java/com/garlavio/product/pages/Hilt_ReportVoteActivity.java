/*
 * Lets Hilt inject ReportVoteActivity and hand it Hilt-aware ViewModels. The constructor registers
 * an injector that runs once a context is available. generatedComponent builds one
 * ActivityComponentManager on first use and reuses it on later calls. The default ViewModel
 * factory is wrapped by Hilt's activity factory.
 */
package com.garlavio.product.pages;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import app.user.ui.ActivityInjector;

import com.garlavio.base.page.DonnerActivity;

public abstract class Hilt_ReportVoteActivity extends DonnerActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ReportVoteActivity() {
        // The cast needs the concrete instance to be a ReportVoteActivity; any other subclass
        // would throw ClassCastException here.
        this.addOnContextAvailableListener(new ActivityInjector((ReportVoteActivity) this, 21));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            Object object = this.componentManagerLock;
            synchronized (object) {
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

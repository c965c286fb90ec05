/*
 * Hilt base for the permission explanation screen. It registers an injector listener in the
 * constructor, builds the activity component lazily on first use, and wraps the default view-model
 * factory in Hilt's activity factory.
 */
package com.garlavio.permission.pages;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class Hilt_PermissionExplainActivity extends DonnerActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_PermissionExplainActivity() {
        // The listener fires when the activity's context becomes available, which is when the
        // component can first be built and injection done.
        addOnContextAvailableListener(new PermissionExplainInjector((PermissionExplainActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked twice, so the lock is taken only while the manager is unset and at most one
        // manager is ever created.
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

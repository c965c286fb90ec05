/*
 * Hilt base class for the metronome settings activity. It lazily creates one activity component
 * manager and returns that manager's component. It also supplies a Hilt-aware ViewModel factory.
 * The constructor hooks an injector onto context availability, so injection runs before the
 * subclass uses its dependencies.
 */
package com.garlavio.metronome.pages;

import app.dispatch2.HiltActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_MetronomeSettingActivity extends DonnerActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false ;

    public Hilt_MetronomeSettingActivity() {
        addOnContextAvailableListener(new HiltActivityInjector((MetronomeSettingActivity) this, 6));
    }

    @Override
    public final Object generatedComponent() {
        // The first null test avoids locking on every call. The repeated test under componentLock
        // ensures only one manager is built when threads race. Together with volatile, it lets
        // readers see the finished manager.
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
        // Wraps the inherited factory: Hilt-annotated ViewModels are built with injection and all
        // others fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

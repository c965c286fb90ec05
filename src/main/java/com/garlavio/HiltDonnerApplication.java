package com.garlavio;

import app.common2.SharedState;
import app.viewmodel.factory.ApplicationComponent;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The application as the manifest names it: DonnerApplication, plus what reaches every screen and
 * so can't stand in DonnerApplication itself (classes outside the screens read its instance): the
 * root of the component graph the Hilt_* screens, fragments and services ask for, and the
 * activity-stack callbacks (SharedState.store) registered before the first activity starts.
 */
public class HiltDonnerApplication extends DonnerApplication implements GeneratedComponentManager<Object> {
    private ApplicationComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(SharedState.store.dispatcher);
    }

    @Override
    public synchronized Object generatedComponent() {
        if (component == null) {
            component = new ApplicationComponent(this);
        }
        return component;
    }
}

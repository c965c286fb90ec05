/*
 * Hilt base for CourseHomeActivity. The constructor registers an injector that runs once a context
 * is available, and generatedComponent builds the activity component once, on first use. The
 * default view model factory is wrapped by Hilt's factory.
 */
package com.garlavio.study.pages;

import app.dispatch2.HiltActivityInjector;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CourseHomeActivity extends DonnerActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_CourseHomeActivity() {
        // The listener fires inside ComponentActivity.onCreate, so injection is finished before
        // CourseHomeActivity's own onCreate body runs after super.onCreate.
        addOnContextAvailableListener(new HiltActivityInjector((CourseHomeActivity) this, 3));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile makes the constructed manager visible to other threads,
        // and the second check under the lock stops two threads from each creating one.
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
        // Hilt's factory handles injected view models and falls back to the superclass factory for
        // the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

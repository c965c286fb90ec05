/*
 * Hilt base class for TopicIntroduceActivity, with the same three parts as the other activity
 * bases. It registers an injector, builds a single component manager lazily with double-checked
 * locking, and uses a Hilt-aware default view-model factory.
 */
package com.garlavio.topic.pages;

import app.dispatch2.HiltActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_TopicIntroduceActivity extends DonnerActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_TopicIntroduceActivity() {
        // The injector is added as a context-available listener, which runs during super.onCreate
        // and so before a subclass's own onCreate code.
        addOnContextAvailableListener(new HiltActivityInjector((TopicIntroduceActivity) this, 13));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field and the lock together make the lazy creation happen once, even if
        // several threads ask for the component at the same time.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Base class that gives the guide activity a Hilt component and default ViewModel factory. The
 * constructor registers injection to run once a context is available. The component manager is
 * created lazily on the first generatedComponent call and reused after that.
 */
package com.garlavio.guide.pages;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import album.callbacks.HiltInjectionRunnable;

public abstract class Hilt_GuideActivity extends DonnerActivity
    implements GeneratedComponentManager
{

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_GuideActivity()
    {
        // Injection waits for the context-available callback, because injecting in the constructor
        // would run before the activity has a context.
        addOnContextAvailableListener(new HiltInjectionRunnable((GuideActivity)this, 8));
    }

    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (componentManager == null)
            synchronized (componentLock)
            {
                if (componentManager == null)
                    componentManager = new ActivityComponentManager(this);
            }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // The base factory is wrapped so that ViewModels such as the guide's are built with their
        // Hilt dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

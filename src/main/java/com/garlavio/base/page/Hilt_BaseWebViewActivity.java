/*
 * Hilt base for BaseWebViewActivity. The constructor adds a context-available listener that drives
 * injection, and generatedComponent lazily builds one ActivityComponentManager per activity. The
 * manager is created under double-checked locking on componentLock with a volatile field, so
 * concurrent callers see a single instance. injectIfNeeded sets the injected flag before fetching
 * the component, so repeated calls do the work only once.
 */
package com.garlavio.base.page;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import album.callbacks.HiltInjectionRunnable;

import androidx.lifecycle.ViewModelProvider;

import app.photo.BaseWebViewActivityInjector;

public abstract class Hilt_BaseWebViewActivity extends DonnerActivity implements GeneratedComponentManager {
   
   public volatile ActivityComponentManager componentManager;

   public final Object componentLock = new Object();

   public boolean injected = false;

    public Hilt_BaseWebViewActivity() {
   this.addOnContextAvailableListener(new HiltInjectionRunnable((BaseWebViewActivity)this, 9));
}

    public void injectIfNeeded() {
   if (!this.injected) {
      this.injected = true;
      BaseWebViewActivityInjector injector = (BaseWebViewActivityInjector)this.generatedComponent();
      BaseWebViewActivity activity = (BaseWebViewActivity)this;
      injector.getClass();
   }
}

    @Override
    public final Object generatedComponent() {
   if (this.componentManager == null) {
      synchronized(this.componentLock) {
         if (this.componentManager == null) {
            this.componentManager = new ActivityComponentManager(this);
         }
      }
   }

   return this.componentManager.generatedComponent();
}

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass's default factory in Hilt's activity factory, which serves Hilt view
      // models and defers to the wrapped factory for the rest.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}

/*
 * Hilt base for WebViewActivity2, extending DonnerActivity. The constructor registers a
 * context-available listener, generatedComponent lazily creates a single ActivityComponentManager,
 * and the default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.garlavio.base.page;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import album.callbacks.HiltInjectionRunnable;

import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_WebViewActivity2 extends DonnerActivity implements GeneratedComponentManager {
   
   public volatile ActivityComponentManager componentManager;

   public final Object componentLock = new Object();

   public boolean injected = false;

    public Hilt_WebViewActivity2() {
   this.addOnContextAvailableListener(new HiltInjectionRunnable((WebViewActivity2)this, 10));
}

    @Override
    public final Object generatedComponent() {
   // The volatile field plus the second null check inside the lock ensure that concurrent first
   // callers share one manager.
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
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}

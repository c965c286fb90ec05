/*
 * Base class for LanguagesActivity that wires in Hilt. The constructor registers a
 * HiltInjectionRunnable to run once a context is available. generatedComponent lazily builds one
 * ActivityComponentManager and hands out its component. The default ViewModel factory is wrapped
 * with Hilt's activity factory.
 */
package com.garlavio.settings.pages;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import album.callbacks.HiltInjectionRunnable;

public abstract class Hilt_LanguagesActivity extends DonnerActivity implements GeneratedComponentManager {
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock;
   public boolean injected;

   public Hilt_LanguagesActivity() {
      this.componentManagerLock = new Object();
      this.injected = false;
      this.addOnContextAvailableListener(new HiltInjectionRunnable((LanguagesActivity)this, 18));
   }

   @Override
   public final Object generatedComponent() {
      // This is double-checked locking. Because the field is volatile, callers skip the lock once
      // it is set. The second check inside the lock stops two threads that both saw null from each
      // building a manager.
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's wrapper falls back to the superclass factory for view models it does not provide.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}

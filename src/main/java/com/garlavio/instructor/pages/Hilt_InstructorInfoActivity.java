/*
 * Base of InstructorInfoActivity that connects it to Hilt. A listener added in the constructor
 * runs when a context becomes available. generatedComponent creates a single
 * ActivityComponentManager on its first call and returns its component.
 * getDefaultViewModelProviderFactory hands back Hilt's activity factory wrapping the superclass
 * factory, so ViewModels can get injected dependencies.
 */
package com.garlavio.instructor.pages;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import album.callbacks.HiltInjectionRunnable;

public abstract class Hilt_InstructorInfoActivity extends DonnerActivity implements GeneratedComponentManager<Object> {
   /**
    * Volatile because generatedComponent reads it outside the lock; without it another thread
    * could see a partly built manager.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_InstructorInfoActivity() {
      this.addOnContextAvailableListener(new HiltInjectionRunnable((InstructorInfoActivity) this, 21));
   }

   @Override
   public final Object generatedComponent() {
      // Lazily create the component manager with double-checked locking
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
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

/*
 * Base class for SplashActivity that supplies Hilt injection. The constructor adds a
 * HiltActivityInjector as a context-available listener. generatedComponent creates the
 * ActivityComponentManager once, on first demand, and returns its component.
 * getDefaultViewModelProviderFactory wraps the inherited factory in Hilt's activity factory.
 */
package com.garlavio.splash.pages;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import app.dispatch2.HiltActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

public abstract class Hilt_SplashActivity extends DonnerActivity implements GeneratedComponentManager {
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock;
   public boolean injected;

   public Hilt_SplashActivity() {
      this.componentManagerLock = new Object();
      this.injected = false;
      this.addOnContextAvailableListener(new HiltActivityInjector((SplashActivity)this, 0));
   }

   @Override
   public final Object generatedComponent() {
      // The volatile read lets later calls return without locking. The re-check under the lock
      // makes sure only one manager is ever assigned, even when two threads race past the first
      // check.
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
      // Hilt's activity factory serves injectable view models and falls back to the superclass
      // factory for the rest.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}

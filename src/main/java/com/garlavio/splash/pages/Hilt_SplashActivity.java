package com.garlavio.splash.pages;

import app.dispatch2.HiltActivityInjector;

import Fa.d_2;

import Ga.b;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

/**
 * Base class that holds the component manager for SplashActivity; the constructor casts this to
 * SplashActivity, so any other subclass fails with ClassCastException.
 */
public abstract class Hilt_SplashActivity extends DonnerActivity implements b {
   public volatile dagger.hilt.android.internal.managers.b componentManager;
   public final Object componentManagerLock;
   public boolean injected;

   public Hilt_SplashActivity() {
      this.componentManagerLock = new Object();
      this.injected = false;
      this.r(new HiltActivityInjector((SplashActivity)this, 0));
   }

   @Override
   public final Object c() {
      // Double-checked locking: the volatile field plus a second null check under the lock ensures
      // only one component manager is created, even with concurrent first calls.
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new dagger.hilt.android.internal.managers.b(this);
            }
         }
      }

      return this.componentManager.c();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return d_2.a(this, super.getDefaultViewModelProviderFactory());
   }
}

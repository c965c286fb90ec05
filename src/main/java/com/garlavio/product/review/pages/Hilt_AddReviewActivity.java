/*
 * Hilt base for the add-review screen. The constructor registers an injector to run when a context
 * becomes available, and its cast means only AddReviewActivity instances work here.
 * generatedComponent builds one ActivityComponentManager on first use, and the default view-model
 * factory is wrapped by Hilt's activity factory.
 */
package com.garlavio.product.review.pages;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import app.user.ui.ActivityInjector;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_AddReviewActivity extends DonnerActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_AddReviewActivity() {
    addOnContextAvailableListener(new ActivityInjector((AddReviewActivity) this, 27));
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field and the second null check under the lock mean concurrent first calls
    // still create one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories
      .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

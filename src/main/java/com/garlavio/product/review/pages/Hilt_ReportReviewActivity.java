/*
 * Hilt base for the report-review screen. Its constructor adds an injector callback that fires
 * once a context exists, and it casts this to ReportReviewActivity, so no other subclass works.
 * The component manager is created lazily and reused, and the default view-model factory goes
 * through Hilt's activity factory.
 */
package com.garlavio.product.review.pages;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import app.user.ui.ActivityInjector;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_ReportReviewActivity extends DonnerActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ReportReviewActivity() {
    addOnContextAvailableListener(new ActivityInjector((ReportReviewActivity) this, 28));
  }

  @Override
  public final Object generatedComponent() {
    // The outer check skips the lock once the volatile manager is set; the inner check stops a
    // second creation during a race.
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

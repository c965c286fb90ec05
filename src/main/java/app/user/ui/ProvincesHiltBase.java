/*
 * Abstract BaseFragment that connects ProvincesFragment to Hilt and reports its lifecycle to the
 * Sensors Data tracker. It lazily creates one FragmentComponentManager and wraps the fragment's
 * context and inflater in a FragmentContextWrapper. View model creation goes through Hilt's
 * fragment factory. Both onAttach overloads build the wrapper and run injection once via
 * injectionDone. The hidden, pause, resume, view-created and visible-hint overrides each call
 * super first and then FragmentTrackHelper.
 */
package app.user.ui;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ProvincesHiltBase extends BaseFragment implements GeneratedComponentManager {
  /**
   * Built once by ensureComponentContext and then returned by getContext; the Activity onAttach
   * reads it to detect attachment to a different activity.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Taken from FragmentGetContextFix when the wrapper is built. When true, getContext still
   * returns the wrapper after the base context is gone.
   */
  public boolean contextInjectable;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set by whichever onAttach overload runs first, so injection happens once per instance.
   */
  public boolean injectionDone = false;

  /**
   * Double-checked lock: volatile publishes the built component manager to other threads; the inner check
   * prevents a second instance.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no base context and the flag is false, as before the first
    // attach, because the flag starts false.
    if (super.getContext() == null && !contextInjectable) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is given the platform default factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      // Reads super.getContext(), because calling this class's getContext() here would re-enter
      // this method while the wrapper is null.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjectable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    // When an activity hosts the fragment, the base onAttach(Context) already calls
    // onAttach(Activity), which can complete injection before this check runs.
    if (!injectionDone) {
      injectionDone = true;
      // These casts need the component to implement ProvincesFragmentInjector and this object to
      // be a ProvincesFragment; otherwise ClassCastException is thrown.
      ProvincesFragmentInjector injector = (ProvincesFragmentInjector) generatedComponent();
      ProvincesFragment fragment = (ProvincesFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater request clones the base inflater around a Hilt wrapper, so inflated views see
    // a context tied to this fragment.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Super runs first and then the tracker receives the new hidden flag; the tracking overrides
   * that follow use the same order.
   */
  @Override
  @SensorsDataInstrumented
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
  }

  /**
   * Reports the pause to FragmentTrackHelper once the base pause has finished.
   */
  @Override
  public final void onPause() {
    super.onPause();
    FragmentTrackHelper.trackFragmentPause(this);
  }

  @Override
  @SensorsDataInstrumented
  public void onResume() {
    super.onResume();
    FragmentTrackHelper.trackFragmentResume(this);
  }

  /**
   * Passes the created view and saved state to the tracker after the base method has run.
   */
  @Override
  @SensorsDataInstrumented
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
  }

  /**
   * Forwards the same visibility flag to the tracker after the base fragment stores it.
   */
  @Override
  @SensorsDataInstrumented
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
    // The first attach passes because no wrapper exists; a later one must bring the activity
    // FragmentComponentManager.findActivity gives for the wrapper.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper is built after the check, so the first attach fixes the activity that later
    // attaches must match.
    ensureComponentContext();
    if (!injectionDone) {
      injectionDone = true;
      ProvincesFragmentInjector injector = (ProvincesFragmentInjector) generatedComponent();
      ProvincesFragment fragment = (ProvincesFragment) this;
      injector.getClass();
    }
  }
}

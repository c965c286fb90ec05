/*
 * Abstract fragment base that wires ProfileNotLoggedInFragment into Hilt. It lazily creates one
 * FragmentComponentManager and wraps the fragment's context and layout inflater in a Hilt
 * FragmentContextWrapper. View model creation goes through Hilt's fragment factory. Both onAttach
 * overloads build the wrapper and then run the injection step once, guarded by injectionDone; the
 * Activity overload also rejects attachment to a different activity.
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

import androidx.lifecycle.ViewModelProvider;

import app.photo.HandlerFragment;
import com.garlavio.user.pages.ProfileNotLoggedInFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ProfileNotLoggedInHiltBase extends HandlerFragment implements GeneratedComponentManager {
  /**
   * Built once by ensureComponentContext and then reused. getContext returns it, and the Activity
   * onAttach compares its activity with the incoming one.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Captured from FragmentGetContextFix together with the wrapper. When true, getContext keeps
   * returning the wrapper after the base context becomes null.
   */
  public boolean contextInjectable;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Makes the injection step run once per instance across both onAttach overloads.
   */
  public boolean injectionDone = false;

  /**
   * Double-checked lock: volatile makes the built component manager visible to other threads, and the inner
   * check stops a second one being created.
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

  public final void ensureComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext(), because this class's getContext() would call back into this
      // method and recurse while the wrapper is still null.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjectable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Null only when there is no base context and the flag is false, which covers any call before
    // the first attach, since the flag starts false.
    if (super.getContext() == null && !contextInjectable) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the platform default factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    // When the fragment is hosted by an activity, the Fragment base calls onAttach(Activity) from
    // onAttach(Context), so the injection step may already have run before this check.
    if (!injectionDone) {
      injectionDone = true;
      // These casts require the component to implement ProfileNotLoggedInInjector and this
      // instance to be a ProfileNotLoggedInFragment; a mismatch throws ClassCastException.
      ProfileNotLoggedInInjector injector = (ProfileNotLoggedInInjector) generatedComponent();
      ProfileNotLoggedInFragment fragment = (ProfileNotLoggedInFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Every inflater request clones the base inflater around a Hilt wrapper, so views inflated
    // here get a context tied to this fragment.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
    // Passes on the first attach, when no wrapper exists yet. Later attaches must bring the same
    // activity that FragmentComponentManager.findActivity gives for the wrapper.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper is built after the check, so the first attach records the activity that later
    // attaches are compared with.
    ensureComponentContext();
    if (!injectionDone) {
      injectionDone = true;
      ProfileNotLoggedInInjector injector = (ProfileNotLoggedInInjector) generatedComponent();
      ProfileNotLoggedInFragment fragment = (ProfileNotLoggedInFragment) this;
      injector.getClass();
    }
  }
}

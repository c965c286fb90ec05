package app.user.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.photo.HandlerFragment;
import com.garlavio.user.pages.ProfileNotLoggedInFragment;
import dagger.hilt.android.internal.managers.j_2;
import dagger.hilt.android.internal.managers.m_2;

/**
 * Injection runs at most once per instance, guarded by injectionDone, whichever onAttach overload
 * arrives first.
 */
public abstract class ProfileNotLoggedInHiltBase extends HandlerFragment implements Ga.b {
  public m_2 componentContext;

  public boolean contextInjectable;

  public volatile j_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  /**
   * Double-checked lock: volatile makes the built j_2 visible to other threads, and the inner
   * check stops a second one being created.
   */
  @Override
  public final Object c() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new j_2(this);
        }
      }
    }
    return componentManager.c();
  }

  /**
   * Built only once; later calls keep the first wrapper even if the host context changes.
   */
  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = new m_2(super.getContext(), this);
      contextInjectable = x.d_2.B(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Null only when there is no host context and contextInjectable is false.
    if (super.getContext() == null && !contextInjectable) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Fa.d_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injectionDone) {
      injectionDone = true;
      ProfileNotLoggedInInjector injector = (ProfileNotLoggedInInjector) c();
      ProfileNotLoggedInFragment fragment = (ProfileNotLoggedInFragment) this;
      injector.getClass();
    }
  }

  /**
   * Views inflated through the clone get the wrapped context instead of the plain one.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new m_2(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    m_2 wrappedContext = componentContext;
    // Passes on the first attach, when no wrapper exists yet. Later attaches must bring the same
    // activity that j_2.b gives for the wrapper.
    Q7.a_2.f(wrappedContext == null || j_2.b(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (!injectionDone) {
      injectionDone = true;
      ProfileNotLoggedInInjector injector = (ProfileNotLoggedInInjector) c();
      ProfileNotLoggedInFragment fragment = (ProfileNotLoggedInFragment) this;
      injector.getClass();
    }
  }
}

/*
 * Gives the fragment a Hilt component and a context wrapped around it. generatedComponent() builds
 * one FragmentComponentManager lazily under double-checked locking. initComponentManager() wraps
 * the host context once, and getContext() and onGetLayoutInflater() hand out wrapped contexts.
 * Both onAttach overloads call super, build the wrapper, then fetch the component once, guarded by
 * injected. The Activity overload first checks that an existing wrapper belongs to the same
 * activity, so reattaching to a different activity fails.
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

import com.garlavio.user.pages.ProfileLoggedInFragment;

import app.photo.HandlerFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

// Hilt base of ProfileLoggedInFragment: wraps the fragment context and runs injection on attach.
public abstract class BaseHiltFragment extends HandlerFragment implements GeneratedComponentManager {

    /**
     * Stays null until initComponentManager runs with a host context, then is kept for the
     * fragment's lifetime.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the FragmentGetContextFix result read when the wrapper was built. When true,
     * getContext keeps returning the wrapper even after the host context is gone.
     */
    public boolean contextFromHost;
    /**
     * componentManager is volatile and guarded by componentLock so generatedComponent() creates
     * exactly one manager per fragment, even across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so the component is fetched and cast at most once however
     * many times attach runs.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips the lock once the manager exists. The second read inside the
        // lock stops two threads that both saw null from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initComponentManager() {
        // Only the first call builds a wrapper. Later calls keep it, which is why
        // onAttach(Activity) checks that it still points at the new activity.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromHost = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and contextFromHost false, returns null instead of building a
        // wrapper over a null base context.
        if (super.getContext() == null && !contextFromHost) {
            return null;
        }
        initComponentManager();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the factory super supplies, so ViewModels can be
        // created through the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        initComponentManager();
        if (!injected) {
            injected = true;
            // The injector has no members to set on ProfileLoggedInFragment.
            BaseHiltFragment_GeneratedInjector injector = (BaseHiltFragment_GeneratedInjector) generatedComponent();
            ProfileLoggedInFragment f = (ProfileLoggedInFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapped context, so views inflated by this fragment see the
        // component-backed context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper activityContextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet, or when the wrapper's activity is the one now
        // attaching. Otherwise it throws with the retained-fragment message.
        Preconditions.checkState(activityContextWrapper == null || FragmentComponentManager.findActivity(activityContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            // The injector has no members to set on ProfileLoggedInFragment.
            BaseHiltFragment_GeneratedInjector injector = (BaseHiltFragment_GeneratedInjector) generatedComponent();
            ProfileLoggedInFragment f = (ProfileLoggedInFragment) this;
        }
    }
}

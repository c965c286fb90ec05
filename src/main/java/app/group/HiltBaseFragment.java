/*
 * Supplies the Hilt setup for GroupPostFragment. It builds the fragment's component once under a
 * lock, wraps the context and layout inflater in Hilt's FragmentContextWrapper, and routes the
 * default view model factory through Hilt's fragment factory. Either onAttach overload builds the
 * wrapper. On the first attach only, it also fetches the component and casts this to
 * GroupPostFragment, so subclasses must be GroupPostFragment.
 */
package app.group;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import helpers.AppHelpers;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.photo.HandlerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBaseFragment extends HandlerFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean needsContextWrap;
    /**
     * volatile lets the unlocked check in generatedComponent see a fully built holder set by
     * another thread.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            Object obj = componentLock;
            synchronized (obj) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a manager.
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    /**
     * Builds the wrapper only once and reuses it on later attaches, which is why
     * onAttach(Activity) rejects a different activity.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            needsContextWrap = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and the flag is false; otherwise it
        // returns the wrapper, which may have been built during an earlier attach.
        if (super.getContext() == null && !needsContextWrap) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The flag makes the injection step run once, even when both onAttach overloads are
        // called.
        if (!injected) {
            injected = true;
            GroupPostFragmentInjector injector = (GroupPostFragmentInjector) generatedComponent();
            GroupPostFragment fragment = (GroupPostFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater in the wrapped context gives every view inflated through it the
        // Hilt context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // Fails when the existing wrapper belongs to a different activity, that is, when the same
        // fragment is attached to another activity.
        AppHelpers.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            GroupPostFragmentInjector injector = (GroupPostFragmentInjector) generatedComponent();
            GroupPostFragment fragment = (GroupPostFragment) this;
            injector.getClass();
        }
    }
}

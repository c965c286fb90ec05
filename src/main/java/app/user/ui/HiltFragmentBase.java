/*
 * Fragment base that supplies Hilt wiring. It wraps the fragment's context and layout inflater in
 * Hilt context wrappers and builds its FragmentComponentManager on first use under a lock. On
 * first attach it fetches the generated component as a PageCallback. Both onAttach overloads run
 * the same once-only step guarded by injected, and the Activity overload also checks that a
 * re-attach uses the same activity.
 */
package app.user.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.photo.HandlerFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase extends HandlerFragment implements GeneratedComponentManager {
    /**
     * Context wrapper built once by ensureComponentManager and returned by getContext. It stays
     * set after the first attach.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Copied from FragmentGetContextFix when the wrapper is first built. It stays false until
     * then, which makes getContext return null while the fragment has no base context.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a fully constructed manager
     * published by another thread.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the second null test inside the lock stops two threads that
        // both saw null from each building a manager.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With the flag true and no base context, the method goes on to return the wrapper instead
        // of null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            PageCallback pageCallback = (PageCallback) generatedComponent();
            // This cast lets only FollowFragment get through a first attach. Any other subclass
            // throws ClassCastException here, after injected has already been set.
            FollowFragment followFragment = (FollowFragment) this;
            pageCallback.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a fresh wrapper on every call rather than reusing
        // componentManager.
        return layoutInflaterOnGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // A fragment re-attached to another activity fails here, since componentManager still
        // wraps the first activity's context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            PageCallback pageCallback = (PageCallback) generatedComponent();
            FollowFragment followFragment = (FollowFragment) this;
            pageCallback.getClass();
        }
    }
}

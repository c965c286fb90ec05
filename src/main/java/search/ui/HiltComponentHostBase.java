/*
 * Gives a fragment a Hilt component and a Hilt-aware context. On attach, the fragment's own
 * context is wrapped once in a FragmentContextWrapper, which getContext and layout inflation then
 * hand out. inject runs at most once against the component, which is built lazily. The default
 * view-model factory is routed through Hilt's fragment factory.
 */
package search.ui;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.photo.HandlerFragment;
import view.ViewUtils;

public abstract class HiltComponentHostBase extends HandlerFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean isHiltContext;
    /**
     * Volatile so that a thread skipping the lock after the first null check still sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object lock = new Object();
    /**
     * Set by the first inject call, so any later attach does nothing, including the second of the
     * two onAttach overloads.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager.
        if (this.generatedComponent == null) {
            synchronized (this.lock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        // Returns the component the manager builds for this fragment, not the manager itself.
        return this.generatedComponent.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same base context when the wrapper is made. Once it is true,
            // getContext keeps returning the cached wrapper even after the fragment's own context
            // becomes null.
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the platform default, so Hilt can build view models
        // requested through this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            HandlerFragmentComponent component = (HandlerFragmentComponent) generatedComponent();
            BaseRefreshable fragment = (BaseRefreshable) this;
            component.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // In AndroidX, onAttach(Context) calls onAttach(Activity) when an activity hosts the
        // fragment, so the wrapper and injection may already exist here. Both steps below tolerate
        // being repeated.
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a context that leads back to the fragment, not only
        // to the activity.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager2 = this.componentManager;
        boolean sameActivity = true;
        // A wrapper left from an earlier attach must point at this same activity. Otherwise the
        // check below reports that the fragment was kept across activities.
        if (componentManager2 != null && FragmentComponentManager.findActivity(componentManager2) != activity) {
            sameActivity = false;
        }
        ViewUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }
}

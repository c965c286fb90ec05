/*
 * Base fragment that connects DiscoveryFeaturedFragment to Hilt. It lazily creates a fragment
 * component manager and a context wrapper, returns that wrapper from getContext, and applies it to
 * layout inflation. Default view model creation is routed through Hilt's fragment factory. Both
 * onAttach overloads set up the wrapper and mark injection done once, and their cast means only a
 * DiscoveryFeaturedFragment may extend this class.
 */
package discovery.featured;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.photo.HandlerFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import extensions.ContextExtendsKt;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentBase extends HandlerFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Copied from Hilt's get-context flag. When it is true, getContext keeps returning the wrapper
     * even after the base context is gone.
     */
    public boolean contextReady;
    /**
     * Keeps the injector step from running twice when both onAttach overloads run for one attach.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    /**
     * Runs only once; later calls keep the first wrapper, which onAttach(Activity) compares
     * against.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while not attached, unless contextReady was set from the Hilt flag, in
        // which case the earlier wrapper is returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            DiscoveryFeaturedFragmentInjector injector = (DiscoveryFeaturedFragmentInjector) generatedComponent();
            DiscoveryFeaturedFragment fragment = (DiscoveryFeaturedFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper gives views inflated by this fragment a context
        // tied to its component.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        boolean z = true;
        // A fragment reattached to a different activity would still hold the old wrapper; in that
        // case checkState throws IllegalStateException.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            z = false;
        }
        dagger.hilt.internal.Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            DiscoveryFeaturedFragmentInjector injector = (DiscoveryFeaturedFragmentInjector) generatedComponent();
            DiscoveryFeaturedFragment fragment = (DiscoveryFeaturedFragment) this;
            injector.getClass();
        }
    }
}

/*
 * Hilt base for DiscoveryFragment, with the same setup as HiltFragmentBase: a lazily built
 * component manager, a context wrapper that getContext returns and the layout inflater uses, and
 * Hilt's fragment view model factory. onAttach casts this to DiscoveryFragment, so any other
 * subclass fails with ClassCastException on attach.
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

public abstract class HiltFragmentHost extends HandlerFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * The first read happens without the lock; volatile makes that fast path see the instance
     * created under componentLock.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Set only when the wrapper is first created, from Hilt's flag for the fragment get-context
     * behavior.
     */
    public boolean contextReady;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked: the second test inside the lock stops two threads that both saw null
        // from creating two managers.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached and without the flag, returns null instead of creating a wrapper over a
        // null base context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework default factory so that Hilt-annotated view models can be created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // The flag makes injection happen once per instance, even if the fragment is attached
        // again later.
        if (!this.injected) {
            this.injected = true;
            DiscoveryFragmentInjector injector = (DiscoveryFragmentInjector) generatedComponent();
            DiscoveryFragment fragment = (DiscoveryFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        boolean z = true;
        // With no wrapper yet the check passes; otherwise the wrapper's activity must be this same
        // activity.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            z = false;
        }
        dagger.hilt.internal.Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            DiscoveryFragmentInjector injector = (DiscoveryFragmentInjector) generatedComponent();
            DiscoveryFragment fragment = (DiscoveryFragment) this;
            injector.getClass();
        }
    }
}

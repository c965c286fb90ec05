/*
 * Base fragment that connects its subclass, GoodsListFragment, to a Hilt fragment component. It
 * builds the component on first demand, wraps the host context and the layout inflater in that
 * component, and supplies Hilt's view-model factory. Either onAttach overload creates the context
 * wrapper and then, on the first attach only, fetches the component as a FragmentInjector for this
 * instance. getContext returns that wrapper instead of the raw host context, creating it when
 * needed.
 */
package app.goods.ui;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.photo.HandlerFragment;
import common.CommonUtils;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment extends HandlerFragment implements GeneratedComponentManager {
    /**
     * Context wrapper built from the host context. initComponentManager creates it once, and
     * onAttach(Activity) compares it with the newly attached activity.
     */
    public ContextWrapper componentManager;
    /**
     * Holds the context-fix flag read when the wrapper is made. getContext consults it when the
     * host context is null.
     */
    public boolean contextAvailable;
    /**
     * Volatile so that the double-checked creation in generatedComponent lets other threads see a
     * fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentCache;
    public final Object componentManagerLock;
    /**
     * Set on the first attach so the injection step runs at most once per instance, even when both
     * onAttach overloads are called.
     */
    public boolean injected;

    public HiltBaseFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (this.generatedComponentCache == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentCache == null) {
                    this.generatedComponentCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentCache.generatedComponent();
    }

    public final void initComponentManager() {
        // Only the first call builds the wrapper and reads the flag. Later calls keep both, so
        // they reflect the context seen at the first attach.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, this returns null like a detached fragment.
        // Otherwise it returns the wrapper, building it if needed.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        } else {
            this.initComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view models obtained through this fragment go
        // through Hilt first.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector fragmentInjector = (FragmentInjector) this.generatedComponent();
            GoodsListFragment goodsListFragment = (GoodsListFragment) this;
            fragmentInjector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a Hilt context wrapper gives views inflated for this fragment
        // a context tied to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        // The first attach always passes, since no wrapper exists yet. A later attach is rejected
        // if the existing wrapper belongs to a different activity.
        CommonUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector fragmentInjector = (FragmentInjector) this.generatedComponent();
            GoodsListFragment goodsListFragment = (GoodsListFragment) this;
            fragmentInjector.getClass();
        }
    }
}

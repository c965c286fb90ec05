/*
 * Base fragment for GoodsSearchFragment that ties it to a Hilt fragment component. The component
 * is created lazily under a lock, and the host context and layout inflater are wrapped so that
 * lookups made through them reach that component. Hilt's view-model factory replaces the default
 * one. Both onAttach overloads build the context wrapper first and inject through
 * SearchFragmentInjector only on the first attach. getContext hands out the wrapper rather than
 * the raw host context.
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

public abstract class HiltSearchFragmentBase extends HandlerFragment implements GeneratedComponentManager {
    /**
     * Wrapper around the host context. initComponentManager creates it once, and
     * onAttach(Activity) uses it to detect a reattach to a different activity.
     */
    public ContextWrapper componentManager;
    /**
     * Context-fix flag captured with the wrapper. It decides whether getContext may still build
     * the wrapper when the host context is null.
     */
    public boolean contextAvailable;
    /**
     * Volatile so the lazily created manager is published fully built to every thread that reads
     * it without the lock.
     */
    public volatile FragmentComponentManager generatedComponentCache;
    public final Object componentManagerLock;
    /**
     * Guards the injection step so it happens once per instance, whichever onAttach overload runs
     * first.
     */
    public boolean injected;

    public HiltSearchFragmentBase() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check keeps the fast path lock-free once the manager exists. The locked
        // re-check prevents a second manager when two threads race past the first check.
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
        // The wrapper and flag are fixed at the first call. A later context change does not
        // rebuild them.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // null is returned only when there is no host context and the flag is false. Every other
        // case returns the wrapper, creating it on first use.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        } else {
            this.initComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed through Hilt's fragment factory so view models requested
        // via this fragment are resolved by Hilt first.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            SearchFragmentInjector fragmentInjector = (SearchFragmentInjector) this.generatedComponent();
            GoodsSearchFragment goodsSearchFragment = (GoodsSearchFragment) this;
            fragmentInjector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated with this inflater get a Hilt context wrapper instead of the plain host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        // A missing wrapper means this is the first attach and it passes. An existing wrapper must
        // belong to the same activity, or the attach is rejected with this message.
        CommonUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            SearchFragmentInjector fragmentInjector = (SearchFragmentInjector) this.generatedComponent();
            GoodsSearchFragment goodsSearchFragment = (GoodsSearchFragment) this;
            fragmentInjector.getClass();
        }
    }
}

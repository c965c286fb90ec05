/*
 * Base fragment that ties a Hilt fragment component to this fragment. On attach it wraps the host
 * context once in a Hilt FragmentContextWrapper and sets the injected flag once. After that,
 * getContext and the layout inflater expose the wrapped context. The component manager is created
 * lazily with double-checked locking, and the default ViewModel factory is routed through Hilt's
 * fragment factory. onAttach(Activity) also requires that a re-attach uses the same activity,
 * because the cached wrapper stays tied to the first one.
 */
package app.guide;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentBase extends HandlerFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Set from Hilt's getContext-fix flag when the wrapper is first built; when true, getContext
     * keeps returning the wrapper even without a host context.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * Returns null only when there is no host context and contextReady is false. Otherwise it
     * makes sure the wrapper exists and returns it instead of the raw context.
     */
    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        boolean ready;
        if (super.getContext() == null && !this.contextReady) {
            ready = false;
        } else {
            ready = true;
        }
        if (ready) {
            ensureContext();
            return this.componentContext;
        }
        return null;
    }

    /**
     * Returns the fragment component from a manager created on first use and reused afterwards.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
        // manager is set. The second check inside the lock stops two threads from both creating a
        // manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContext() {
        // Builds the wrapper only once; later calls keep the first wrapper even if the host
        // context changes, which is why onAttach(Activity) insists on the same activity.
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Wraps the fragment's normal factory with Hilt's, so ViewModels obtained through this
     * fragment's default factory go through Hilt's factory.
     */
    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // The injected flag makes the component lookup run once per instance across repeated
        // attaches. The cast to FragmentInjector throws if the generated component does not
        // implement it.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).getClass();
            GuideFragment fragment = (GuideFragment) this;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a Hilt wrapper so views inflated by this fragment see the
        // wrapped context.
        LayoutInflater layoutInflaterCloneInContext = inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
        return layoutInflaterCloneInContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        boolean sameActivity;
        super.onAttach(activity);
        boolean needsInject = true;
        // With no wrapper yet there is nothing to compare, so the check passes. Otherwise the
        // activity behind the wrapper must be the one passed in, or checkState throws
        // IllegalStateException.
        if (this.componentContext != null) {
            if (FragmentComponentManager.findActivity(this.componentContext) != activity) {
                sameActivity = false;
            } else {
                sameActivity = true;
            }
        } else {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (this.injected) {
            needsInject = false;
        }
        if (needsInject) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).getClass();
            GuideFragment fragment = (GuideFragment) this;
        }
    }
}

/*
 * Supplies Hilt's per-fragment plumbing: a lazily built component holder, a component-aware
 * context wrapper used by getContext and by the layout inflater, and a ViewModel factory routed
 * through Hilt. Both onAttach overloads create the wrapper and then run the one-time injection
 * step, which the injected flag guards. The Activity overload also checks that a wrapper from an
 * earlier attach belongs to the same activity.
 */
package challenge.postlist;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.photo.HandlerFragment;
import app.util.CommonUtils;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltFragment extends HandlerFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean hasContext;
    /**
     * Volatile so that, under double-checked locking, a thread that sees a non-null holder also
     * sees it fully constructed.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                // Re-checked inside the lock so that two threads racing past the first check still
                // create only one FragmentComponentManager.
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // When this flag is true, getContext keeps returning the cached wrapper even after
            // super.getContext() has gone null.
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach with the flag false, there is no host context, so null is
        // returned instead of a wrapper.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The flag makes the injection step run once, even if both onAttach overloads are called
        // for the same attach.
        if (!this.injected) {
            this.injected = true;
            // Injection into the fragment has no members to set
            ChallengePostListFragmentInjector injector = (ChallengePostListFragmentInjector) generatedComponent();
            // The cast ties this base class to ChallengePostListFragment; any other subclass would
            // throw ClassCastException here.
            ChallengePostListFragment challengePostListFragment = (ChallengePostListFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto the wrapper so that views inflated for this fragment see the
        // component-aware context.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // A fragment reattached to a different activity while still holding the old wrapper fails
        // this check and throws.
        CommonUtils.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Injection into the fragment has no members to set
            ChallengePostListFragmentInjector injector = (ChallengePostListFragmentInjector) generatedComponent();
            ChallengePostListFragment challengePostListFragment = (ChallengePostListFragment) this;
            injector.getClass();
        }
    }
}

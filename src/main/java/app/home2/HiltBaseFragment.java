/*
 * Hilt-style base for the home fragment that swaps the fragment's context for a component context
 * wrapper. It lazily builds one FragmentComponentManager, which every call to generatedComponent
 * reuses. Both onAttach overloads run initComponentManager first. On the first attach only, they
 * fetch the generated component and cast it and this fragment to their concrete types. getContext,
 * the default view model factory and the layout inflater all go through the wrapper or Hilt
 * helpers, so views and view models see the component context.
 */
package app.home2;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.views.ResultKt;
import dagger.hilt.internal.GeneratedComponentManager;
import app.photo.HandlerFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseFragment extends HandlerFragment implements GeneratedComponentManager {
    /**
     * Built once from the host context by initComponentManager, and returned by getContext from
     * then on.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Holds the get-context fix flag for the host. When true, getContext keeps returning the
     * wrapper even after the host context becomes null.
     */
    public boolean componentInjected;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentLock;
    public final Object componentLockObject = new Object();
    /**
     * Set on the first attach so the component lookup runs at most once per instance, even if both
     * onAttach overloads fire.
     */
    public boolean componentInjectedFlag = false;

    @Override  // androidx.fragment.app.Fragment
    public final void onAttach(Context context0) {
        super.onAttach(context0);
        this.initComponentManager();
        if(!this.componentInjectedFlag) {
            this.componentInjectedFlag = true;
            // A component of the wrong type fails this cast with ClassCastException at attach
            // time.
            CourseVideoViewHolder injector = (CourseVideoViewHolder)this.generatedComponent();
            HomeFragment fragment = (HomeFragment)this;
            injector.getClass();
        }

    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from creating two managers.
        if(this.componentLock == null) {
            synchronized(this.componentLockObject) {
                if(this.componentLock == null) {
                    this.componentLock = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }

        return this.componentLock.generatedComponent();
    }

    public final void initComponentManager() {
        // Only the first call with a null wrapper builds it, so later calls keep the wrapper made
        // for the first host.
        if(this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override  // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no host and the flag false this returns null, as the base Fragment would. Otherwise
        // it builds the wrapper if needed and returns it.
        if(super.getContext() == null && !this.componentInjected) {
            return null;
        }
        this.initComponentManager();
        return this.componentContext;
    }

    @Override  // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override  // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle0) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle0);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override  // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity0) {
        super.onAttach(activity0);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper context = this.componentContext;
        // Passes when no wrapper exists yet or when the wrapper's activity is this same activity.
        // A second attach to another activity fails here because the first wrapper is kept.
        ResultKt.checkState(context == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) == activity0, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if(!this.componentInjectedFlag) {
            this.componentInjectedFlag = true;
            CourseVideoViewHolder injector = (CourseVideoViewHolder)this.generatedComponent();
            HomeFragment fragment = (HomeFragment)this;
            injector.getClass();
        }

    }
}

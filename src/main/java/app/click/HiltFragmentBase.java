/*
 * Gives CourseHomeFragment its dependency-injection plumbing: a lazily built component manager, a
 * wrapped context handed out by getContext and the layout inflater, and a view-model factory
 * routed through the injection library. Attachment sets the order: either onAttach overload first
 * wraps the base context, then runs the injection step once, guarded by injected. The Activity
 * overload also checks that a repeat attach uses the same activity the existing wrapper points to.
 */
package app.click;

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
    /**
     * The context wrapper; stays null until the first ensureComponentManager call.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Holds the FragmentGetContextFix disabled flag read when the wrapper is built; getContext
     * uses it to decide whether a missing base context yields null.
     */
    public boolean contextReady;
    /**
     * volatile lets the double-checked creation in generatedComponent() hand a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Guards only the one-time creation of generatedComponentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Keeps the injection step in onAttach to at most one run per instance, even when both
     * onAttach overloads run during a single attach.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unsynchronized check skips the lock once the manager exists, and the second check
        // inside the lock stops two threads from each building one.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    /**
     * Builds the wrapper once around the base context; later calls keep the first wrapper even if
     * the base changes, which is why onAttach(Activity) compares activities.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before any attach contextReady is still false, so a null base context returns null
        // instead of wrapping nothing.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested through this fragment can be built by
        // the injection library's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Both casts must hold: the component has to implement CourseHomeFragmentInjector and
            // this instance has to be a CourseHomeFragment, or a ClassCastException is thrown.
            CourseHomeFragmentInjector component = (CourseHomeFragmentInjector) generatedComponent();
            CourseHomeFragment fragment = (CourseHomeFragment) this;
            component.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a wrapped context so views inflated for this fragment see the
        // injection-aware context.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // If a wrapper already exists and resolves to a different activity, the precondition below
        // throws IllegalStateException.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            CourseHomeFragmentInjector component = (CourseHomeFragmentInjector) generatedComponent();
            CourseHomeFragment fragment = (CourseHomeFragment) this;
            component.getClass();
        }
    }
}

/*
 * Gives SignInFragment2 its Hilt fragment component, a component-aware context and inflater, and
 * Hilt's view model factory. Both onAttach overloads build the context wrapper once and then run a
 * single injection. getContext and onGetLayoutInflater hand out that wrapper, and
 * generatedComponent lazily creates the component manager that the injection reads.
 */
package app.user.ui;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.photo.HandlerFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for SignInFragment2 (the CN phone sign-in page) that ties it to a Hilt fragment component and context.
 */
public abstract class HiltFragmentBase2 extends HandlerFragment implements GeneratedComponentManager {

    /**
     * Set by inject before its casts run, so a second onAttach skips them.
     */
    public boolean injected = false;

    // Generated component implementation.
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();

    /**
     * Double-checked locking on componentLock, with the volatile holder, creates one manager even
     * when threads race. The inner null check stops a thread that waited on the lock from
     * replacing the manager the first thread made.
     */
    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    /**
     * Returns null when the base context is null, unless contextAvailable was set. Otherwise it
     * builds the wrapper if needed and returns it, never the raw base context.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean contextAvailable;

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextAvailable is true only when this Hilt flag check on the base context says so.
            // It lets getContext keep returning the wrapper once super.getContext is null.
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Each inflater this fragment hands out is cloned onto a wrapper of the component, so views
     * inflated through it can reach the component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater
                .cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = componentContext;
        // If the fragment is attached again to a different activity, the existing wrapper still
        // points at the old one, and this check throws instead of reusing it. A first attach
        // passes because the wrapper is still null.
        Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Both overloads may fire for one attach. initializeComponentContext returns early once the
     * wrapper exists, and inject returns early once injected is set, so the repeat does no work.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /** The flag keeps this to one run when both onAttach overloads fire. */
    private void inject() {
        if (!injected) {
            injected = true;
            // The casts check the component and the fragment types.
            SignInFragment2_GeneratedInjector injector = (SignInFragment2_GeneratedInjector) (generatedComponent());
            SignInFragment2 fragment = (SignInFragment2) this;
            injector.getClass();
        }
    }

    /**
     * Wraps the default factory in Hilt's fragment factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}

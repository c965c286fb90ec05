/*
 * Hilt base class for TopicPostFragment that supplies a dependency component and a wrapped
 * Context. The component manager is created lazily and thread-safely in generatedComponent. The
 * context wrapper is built on first attach or on the first getContext call and reused after that.
 * Both onAttach overloads build the wrapper before injecting, and the injected flag limits
 * injection to once per instance. onGetLayoutInflater clones the inflater into a wrapper context,
 * so inflated views resolve against the same component.
 */
package app.topic;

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
import dagger.hilt.internal.Preconditions;

import app.photo.HandlerFragment;

public abstract class InjectableFragment extends HandlerFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentManager;

    public boolean disableGetContextFix;
    /**
     * volatile so that the double-checked lazy creation in generatedComponent publishes a fully
     * built manager to other threads.
     */
    public volatile FragmentComponentManager activityComponentManager;
    /**
     * Lock guarding the one-time creation of activityComponentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Set before injection in onAttach, so a second attach does not inject again.
     */
    public boolean injected = false;

    // Lazily creates the component manager and returns its component
    @Override
    public final Object generatedComponent() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.activityComponentManager.generatedComponent();
    }

    public final void initializeComponentManager() {
        // Built only once; later calls keep the first wrapper even if the base context changes.
        if (this.componentManager == null) {
            this.componentManager =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null; unless the fix is disabled, this returns null
        // rather than building a wrapper around a null context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentManager();
        if (!injected) {
            injected = true;
            TopicPostFragmentInjector injector;
            injector = ((TopicPostFragmentInjector) generatedComponent());
            TopicPostFragment fragment;

            fragment = (TopicPostFragment) (this);

            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentManager;
        // Rejects re-attaching to an Activity other than the one the existing wrapper was built
        // for, which the message ties to retained fragments.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained."
        );
        initializeComponentManager();
        if (!injected) {
            injected = true;
            TopicPostFragmentInjector injector;
            injector = ((TopicPostFragmentInjector) generatedComponent());
            TopicPostFragment fragment;

            fragment = (TopicPostFragment) (this);

            injector.getClass();
        }
    }
}

/*
 * An abstract Hilt base for a handler fragment. It lazily builds the fragment's generated
 * component, wraps the fragment's context and layout inflater in a Hilt context wrapper, and sends
 * default view-model creation through Hilt's factory. Attach comes first: it creates the wrapper
 * and, once per instance, fetches the component as a DialogInject. After that, getContext and
 * onGetLayoutInflater hand out wrapped contexts. The component field is published across threads
 * by double-checked locking on a dedicated lock object.
 */
package app.instructor;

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

public abstract class HiltDialogFragment extends HandlerFragment implements GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean contextInjected;

    public volatile FragmentComponentManager component;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read lets later callers skip the lock, and the
        // second null check inside the lock stops two threads from each creating a manager.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    /**
     * Builds the wrapper only once, so every later call reuses the wrapper made from the first
     * parent context seen.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            Context parentContext = super.getContext();
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            // Records the get-context flag. getContext uses it to decide whether to keep returning
            // the wrapper once the parent context is gone.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When there is no parent context, the wrapper is returned only if the flag is set;
        // otherwise null is returned, as for a detached fragment.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's fragment factory, which delegates to the
        // superclass factory for view models that Hilt does not handle.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // The injected flag makes injection run once even if both onAttach overloads run. The cast
        // below requires the concrete subclass to be a CourseVideoViewHolder, and any other
        // subclass throws ClassCastException here.
        if (!injected) {
            injected = true;
            DialogInject inject = (DialogInject) generatedComponent();
            CourseVideoViewHolder viewHolder = (CourseVideoViewHolder) this;
            inject.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that views inflated for this fragment get the Hilt context
        // wrapper instead of the plain parent context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a later attach reaches a different activity from the one the cached wrapper was
        // built for, because the wrapper and component would still point at the old activity.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            DialogInject inject = (DialogInject) generatedComponent();
            CourseVideoViewHolder viewHolder = (CourseVideoViewHolder) this;
            inject.getClass();
        }
    }
}

/*
 * Backs TopicTabsFragment with Hilt: it creates a FragmentComponentManager lazily under a lock,
 * keeps a context wrapper bound to this fragment, and routes ViewModel creation through Hilt's
 * default fragment factories. On the first onAttach of either form, the wrapper is built and a
 * one-time component lookup runs, guarded by injected. Wrapped contexts from getContext and
 * onGetLayoutInflater let inflated views reach the fragment's component.
 */
package app.community;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.photo.HandlerFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;



// Hilt injection base for TopicTabsFragment
public abstract class HiltTabsBaseFragment extends HandlerFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean hasParentContext;
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Only ever switched to true, so the component lookup runs at most once per instance, however
     * many attaches follow.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists; the second, under the lock,
        // keeps racing threads from creating two.
        if (this.generatedComponent == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context ctx = super.getContext();
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(ctx, this);
            // Records the FragmentGetContextFix flag; getContext uses it to decide whether to
            // return null once the base context is gone.
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, null is returned and no wrapper is created.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The cast throws ClassCastException unless the component implements
            // TopicTabsFragmentInjector.
            TopicTabsFragmentInjector injector = (TopicTabsFragmentInjector) this.generatedComponent();
            TopicTabsFragment self = (TopicTabsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        ViewComponentManager.FragmentContextWrapper wrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(wrapper);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper mgr = this.componentManager;
        // Fails when a wrapper already exists for a different activity, so a retained fragment
        // cannot be reattached elsewhere.
        dagger.hilt.internal.Preconditions.checkState((mgr == null || FragmentComponentManager.findActivity(mgr) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            TopicTabsFragmentInjector injector = (TopicTabsFragmentInjector) this.generatedComponent();
            TopicTabsFragment self = (TopicTabsFragment) this;
            injector.getClass();
        }
    }
}

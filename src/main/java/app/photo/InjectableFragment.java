/*
 * Extends HandlerFragment with component-manager support of the Hilt kind. A
 * FragmentComponentManager is built lazily and thread-safely and serves generatedComponent. A
 * context wrapper is created at attach time and returned by getContext and by the layout inflater.
 * The default ViewModel factory is wrapped so ViewModels resolve through the component. inject
 * runs once per instance, called from either onAttach overload after the wrapper exists.
 */
package app.photo;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.garlavio.base.page.BaseWebViewFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableFragment extends HandlerFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean hasParentContext;
    /**
     * Volatile, so the read outside the lock in generatedComponent sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManagerHolder;
    /**
     * Private monitor that guards only the one-time creation of componentManagerHolder.
     */
    public final Object lock = new Object();
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. If two threads arrive first, both may see null, but only the
        // one holding the lock builds the manager, and the other re-checks and reuses it.
        if (this.componentManagerHolder == null) {
            synchronized (this.lock) {
                if (this.componentManagerHolder == null) {
                    this.componentManagerHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerHolder.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the parent context is absent and the flag recorded at wrapper
        // creation is false; otherwise it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the factory the superclass would return, so the result comes from
        // DefaultViewModelFactories built around this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Single-shot flag, so the repeated calls from both onAttach overloads inject only once.
        if (!this.injectionDone) {
            this.injectionDone = true;
            Object componentManagerEntryPoint = generatedComponent();
            // Throws ClassCastException if this instance is not a BaseWebViewFragment.
            BaseWebViewFragment baseWebViewFragment = (BaseWebViewFragment) this;
            ((BaseWebViewFragmentInjector) componentManagerEntryPoint).getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflation clones the inflater around a fresh wrapper, so inflated views see the
        // wrapped context.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        boolean z = false;
        // A missing wrapper (first attach) or a match with the same activity passes; anything else
        // fails checkState.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            z = true;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }
}

/*
 * Provides the same Hilt fragment wiring as HiltFragmentBase, but its first attach casts the
 * generated component to SignInHostFragmentInjector and the fragment itself to SignInHostFragment.
 * The lazily built FragmentComponentManager, the context wrapper and the injected flag are
 * per-instance state shared by both onAttach overloads. Whichever overload runs first performs the
 * step, and the other skips it.
 */
package app.user.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.photo.HandlerFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBaseSecondary extends HandlerFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Monitor used only by generatedComponent. It is final, so every thread locks the same object.
     */
    public final Object componentLock = new Object();
    /**
     * Set before the component is fetched, so a cast failure in onAttach is not retried on a later
     * attach.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        // Each call delegates to the manager's generatedComponent, so resolving the component is
        // left to FragmentComponentManager rather than cached in a field of this class.
        return this.generatedComponent.generatedComponent();
    }

    public final void ensureComponentManager() {
        // Only the first call builds the wrapper and reads the flag. Later calls do nothing, even
        // if the base context has changed.
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // By default this returns null while the fragment has no base context. Only a disabled fix
        // lets a detached fragment keep returning the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the platform default factory, which is passed in
        // as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            SignInHostFragmentInjector signInFragment3Injector = (SignInHostFragmentInjector) generatedComponent();
            // Subclasses other than SignInHostFragment fail this cast on first attach.
            SignInHostFragment signInFragment3 = (SignInHostFragment) this;
            signInFragment3Injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // The check runs before ensureComponentManager, so on first attach the wrapper is still
        // null and the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            SignInHostFragmentInjector signInFragment3Injector = (SignInHostFragmentInjector) generatedComponent();
            SignInHostFragment signInFragment3 = (SignInHostFragment) this;
            signInFragment3Injector.getClass();
        }
    }
}

/*
 * Supplies a context wrapper and one-time injection for a web fragment whose concrete type is
 * ReviewWebFragment. Whichever onAttach overload runs first builds the wrapper from the parent
 * context and injects. getContext and onGetLayoutInflater then hand out wrapped contexts, so code
 * and views in this fragment resolve through the component manager. The Activity overload also
 * rejects re-attachment to a different activity.
 */
package app.photo;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import com.garlavio.base.page.BaseWebViewFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;


public abstract class HiltWebViewFragment extends BaseWebViewFragment {
    /**
     * Built once from the parent context and returned by getContext for the rest of the fragment's
     * life.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager2;
    /**
     * When this flag is true, getContext keeps returning the wrapper even after the parent context
     * has gone; when it is false, a missing parent context yields null.
     */
    public boolean hasParentContext2;
    public boolean injectionDone2 = false;

    public final void ensureComponentManager2() {
        if (this.componentManager2 == null) {
            // Needs a parent context, so it must run after attach; both onAttach overloads call it
            // before inject.
            this.componentManager2 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasParentContext2) {
            return null;
        }
        ensureComponentManager2();
        return this.componentManager2;
    }

    @Override
    public final void inject() {
        // The flag makes injection happen once, even though both onAttach overloads call inject.
        if (!this.injectionDone2) {
            this.injectionDone2 = true;
            Object componentManagerEntryPoint = generatedComponent();
            // Throws ClassCastException if the concrete fragment is not a ReviewWebFragment.
            ReviewWebFragment reviewWebFragment = (ReviewWebFragment) this;
            ((ReviewWebFragmentInjector) componentManagerEntryPoint).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager2();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper, so every view inflated for this fragment gets the
        // wrapped context.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager2;
        boolean z = false;
        // A first attach (no wrapper yet) or re-attach to the same activity passes; a different
        // activity makes checkState throw IllegalStateException.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            z = true;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager2();
        inject();
    }
}

/*
 * Provides the Hilt wiring for SearchProductsFragment. On attach it wraps the fragment's own
 * context once in componentManager5 and serves that wrapper from getContext and through a cloned
 * layout inflater. inject runs at most once per instance.
 */
package search.ui;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import view.ViewUtils;

public abstract class HiltProductsFragmentBase extends BaseRefreshable {
    public ViewComponentManager.FragmentContextWrapper componentManager5;
    public boolean isHiltContext3;
    public boolean injected5 = false;

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and isHiltContext3 is false.
        // Otherwise the wrapper is created lazily and returned.
        if (super.getContext() == null && !this.isHiltContext3) {
            return null;
        }
        ensureComponentManager5();
        return this.componentManager5;
    }

    @Override
    public final void inject() {
        if (!this.injected5) {
            // Set first, so repeated attach calls do not redo the lookup.
            this.injected5 = true;
            // Uses the inherited generatedComponent. The casts require a ProductsFragmentComponent
            // and that this fragment is a SearchProductsFragment.
            ProductsFragmentComponent component = (ProductsFragmentComponent) generatedComponent();
            SearchProductsFragment fragment = (SearchProductsFragment) this;
            component.getClass();
        }
    }

    public final void ensureComponentManager5() {
        if (this.componentManager5 == null) {
            this.componentManager5 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the base context at the same moment the wrapper is created.
            this.isHiltContext3 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager5();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a context wrapper that is tied to it.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager5;
        boolean sameActivity = true;
        // If a wrapper from an earlier attach belongs to another activity, the check below reports
        // the retained fragment.
        if (componentManager != null && FragmentComponentManager.findActivity(componentManager) != activity) {
            sameActivity = false;
        }
        ViewUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager5();
        inject();
    }
}

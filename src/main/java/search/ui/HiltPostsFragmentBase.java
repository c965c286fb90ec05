/*
 * Provides the Hilt wiring for SearchPostsFragment. On attach it wraps the fragment's own context
 * once in componentManager4 and serves that wrapper from getContext and through a cloned layout
 * inflater. inject runs at most once per instance.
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

public abstract class HiltPostsFragmentBase extends BaseRefreshable {
    public ViewComponentManager.FragmentContextWrapper componentManager4;
    public boolean isHiltContext2;
    public boolean injected4 = false;

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and isHiltContext2 is false.
        // Otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.isHiltContext2) {
            return null;
        }
        ensureComponentManager4();
        return this.componentManager4;
    }

    @Override
    public final void inject() {
        if (!this.injected4) {
            // Marked before the component lookup, so a second onAttach during the same attach
            // skips it.
            this.injected4 = true;
            // Uses the inherited generatedComponent. The casts require a PostsFragmentComponent
            // and that this fragment is a SearchPostsFragment.
            PostsFragmentComponent component = (PostsFragmentComponent) generatedComponent();
            SearchPostsFragment fragment = (SearchPostsFragment) this;
            component.getClass();
        }
    }

    public final void ensureComponentManager4() {
        if (this.componentManager4 == null) {
            this.componentManager4 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same base context as the wrapper, and only when the wrapper is first
            // made.
            this.isHiltContext2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager4();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a fragment-bound wrapper, so views inflated here resolve
        // through this fragment.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager4;
        boolean sameActivity = true;
        // An existing wrapper whose activity differs from the new one means the fragment outlived
        // its activity, and the check below reports it.
        if (componentManager != null && FragmentComponentManager.findActivity(componentManager) != activity) {
            sameActivity = false;
        }
        ViewUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager4();
        inject();
    }
}

/*
 * Provides the Hilt wiring for SearchCoursesFragment. On attach it wraps the fragment's own
 * context once in componentManager6 and serves that wrapper from getContext and through a cloned
 * layout inflater. inject runs at most once.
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

public abstract class HiltFragmentBase extends BaseRefreshable {
    public ViewComponentManager.FragmentContextWrapper componentManager6;
    public boolean isHiltContext4;
    public boolean injected6 = false;

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and isHiltContext4 is false.
        // Otherwise the wrapper is created on demand and returned.
        if (super.getContext() == null && !this.isHiltContext4) {
            return null;
        }
        ensureComponentManager6();
        return this.componentManager6;
    }

    @Override
    public final void inject() {
        if (!this.injected6) {
            // The flag is set before the component lookup, so when both onAttach overloads run on
            // one attach, the work happens once.
            this.injected6 = true;
            // generatedComponent is inherited. The casts require that component to be a
            // CoursesFragmentComponent and this fragment to be a SearchCoursesFragment.
            CoursesFragmentComponent component = (CoursesFragmentComponent) generatedComponent();
            SearchCoursesFragment fragment = (SearchCoursesFragment) this;
            component.getClass();
        }
    }

    public final void ensureComponentManager6() {
        if (this.componentManager6 == null) {
            this.componentManager6 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the same base context that the wrapper wraps, at the moment the wrapper
            // is created.
            this.isHiltContext4 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager6();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a wrapper around the inflater's context that is tied to this
        // fragment.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager6;
        boolean sameActivity = true;
        // A reattach to a different activity than the one behind the existing wrapper is reported
        // through ViewUtils.checkState.
        if (componentManager != null && FragmentComponentManager.findActivity(componentManager) != activity) {
            sameActivity = false;
        }
        ViewUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager6();
        inject();
    }
}

/*
 * Zero-argument function bound to a SearchCoursesFragment that does one of five jobs chosen by id.
 * It either loads the next page of courses, or returns the activity's view-model store, creation
 * extras or factory, or returns the fragment itself.
 */
package search.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SearchFragmentProvider extends Lambda implements Function0 {
    public final int id;
    public final SearchCoursesFragment fragment;

    @Override
    public final Object invoke() {
        // Ids 1 to 3 call requireActivity, so they throw if the fragment is not attached. Every id
        // other than 0 to 3 returns the fragment.
        switch (this.id) {
            case 0:
                this.fragment.loadCourses(true);
                return Unit.INSTANCE;
            case 1:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 3:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            default:
                return this.fragment;
        }
    }

    public SearchFragmentProvider(SearchCoursesFragment searchCoursesFragment, int i2) {
        super(0);
        this.id = i2;
        this.fragment = searchCoursesFragment;
    }
}

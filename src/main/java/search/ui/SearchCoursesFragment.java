/*
 * Fragment that lists courses matching the current search keyword in a RecyclerView and pages
 * through them. The keyword is read from a SearchViewModel scoped to the host activity, while
 * course loading goes through a SearchCoursesViewModel owned by this fragment. loadCourses
 * launches a SearchCoursesTask in the view model's coroutine scope, and a
 * SearchCoursesResultHandler then fills the list, creating the adapter on the first non-empty
 * result. Scrolling to the end calls loadCourses(true) to fetch more. onCreateView must run before
 * any method that reads binding.
 */
package search.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import app.course.list.SearchCourseAdapter;
import app.binding.RecyclerLayoutBinding;
import app.community.LiveDataObserver;
import app.community.ProviderFactoryLambda;
import app.goods.ui.GoodsViewModelOwnerLambda;
import app.user.ui.SwitchLambda;
import utils.ToastUtils;
import kotlin.LazyKt;
import app.callback.ViewCallback;
import tasks.SearchCoursesTask;
import views.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.search.viewmodels.SearchCoursesViewModel;
import com.garlavio.search.viewmodels.SearchViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SearchCoursesFragment extends HiltFragmentBase {
    public RecyclerLayoutBinding binding;
    public final Lazy courseViewModel;
    public final Lazy searchViewModel;
    public final ActivityResultLauncher verifyLauncher;

    public SearchCoursesFragment() {
        // Provider id 4 returns this fragment, and it feeds the lazy owner used for the course
        // view model, so that view model lives with the fragment.
        SearchFragmentProvider searchFragmentProvider = new SearchFragmentProvider(this, 4);
        Lazy ownerLazy = LazyKt.lazy(new SwitchLambda(13, searchFragmentProvider));
        this.courseViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchCoursesViewModel.class), new GoodsViewModelOwnerLambda(ownerLazy, 7), new GoodsViewModelOwnerLambda(ownerLazy, 8), new ProviderFactoryLambda(this, 24, ownerLazy));
        // Provider ids 1, 2 and 3 return the activity's store, creation extras and factory, so
        // this SearchViewModel instance is the one the host activity holds, which is where the
        // keyword is read from.
        this.searchViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchViewModel.class), new SearchFragmentProvider(this, 1), new SearchFragmentProvider(this, 2), new SearchFragmentProvider(this, 3));
        // AndroidX requires registerForActivityResult to be called before the fragment reaches the
        // created state, so registration happens in the constructor.
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ViewCallback(18));
        this.verifyLauncher = registerForActivityResult;
    }

    @Override
    public final void onRefresh() {
        SearchCourseAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.items.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void refresh() {
        onRefresh();
        // Passing false makes this a fresh first-page load with the loading indicator shown.
        loadCourses(false);
    }

    /**
     * Returns null before onCreateView has run, and also until the result handler has installed a
     * SearchCourseAdapter on the list.
     */
    public final SearchCourseAdapter getAdapter() {
        RecyclerLayoutBinding currentBinding = this.binding;
        SearchCourseAdapter searchCourseAdapter = null;
        if (currentBinding != null) {
            RecyclerView.Adapter adapter = currentBinding.recyclerView.getAdapter();
            if (adapter instanceof SearchCourseAdapter) {
                searchCourseAdapter = (SearchCourseAdapter) adapter;
            }
        }
        return searchCourseAdapter;
    }

    /**
     * A true argument means a load-more request from scrolling, which shows no loading indicator.
     * False is a fresh load. When the shared keyword is null, nothing is requested.
     */
    public final void loadCourses(boolean z) {
        String keyword = ((SearchViewModel) this.searchViewModel.getValue()).keyword;
        if (keyword != null) {
            if (!z) {
                ToastUtils.showLoading(this, 2131296828);
            }
            SearchCoursesViewModel viewModel = (SearchCoursesViewModel) this.courseViewModel.getValue();
            SearchCoursesResultHandler searchCoursesResultHandler = new SearchCoursesResultHandler(this, z);
            Objects.requireNonNull(viewModel);
            // The result goes to the handler, which hides the loading indicator and either
            // replaces or appends items according to the same flag.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchCoursesTask(viewModel, z, keyword, searchCoursesResultHandler, null));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is stored because getAdapter, onViewCreated and the result handler all read
        // it later.
        this.binding = RecyclerLayoutBinding.inflateInto(layoutInflater, viewGroup);
        return this.binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = this.binding.recyclerView;
        // Provider id 0 calls loadCourses(true), so reaching the end of the list requests the next
        // page.
        AppUtils.setOnLoadMore(recyclerView, new SearchFragmentProvider(this, 0));
        loadCourses(false);
        // The event-bus observer is tied to this fragment's view lifecycle.
        LiveEventBus.get("invitation_code_verified").observe(getViewLifecycleOwner(), new LiveDataObserver(24, this));
    }
}

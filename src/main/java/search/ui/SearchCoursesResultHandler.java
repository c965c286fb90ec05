/*
 * Callback that applies one page of course-search results to the fragment's list. It always hides
 * the loading indicator, and on a failed result it changes nothing else. A fresh load, where
 * refresh is false, clears old items before adding new ones, while a load-more call only appends.
 * The adapter and layout manager are created on the first non-empty page, but only while the
 * fragment is attached to an activity.
 */
package search.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.course.list.SearchCourseAdapter;
import app.binding.RecyclerLayoutBinding;
import com.garlavio.data.SearchCoursesResult;
import app.util.ViewFinder;
import androidx.viewbinding.ViewBindings;
import app.user.ui.ActionHandler;
import utils.ToastUtils;
import views.AppUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SearchCoursesResultHandler extends Lambda implements Function1 {
    public final SearchCoursesFragment fragment;
    public final boolean refresh;

    public SearchCoursesResultHandler(SearchCoursesFragment searchCoursesFragment, boolean z) {
        super(1);
        this.fragment = searchCoursesFragment;
        this.refresh = z;
    }

    @Override
    public final Object invoke(Object obj) {
        SearchCoursesResult searchCoursesResult = (SearchCoursesResult) obj;
        SearchCoursesFragment searchCoursesFragment = this.fragment;
        // Hidden on every outcome, including load-more calls, which never showed the indicator.
        ToastUtils.hideLoading(searchCoursesFragment);
        if (searchCoursesResult.isSucceed()) {
            // Clearing here means a fresh load replaces the previous keyword's results instead of
            // appending to them.
            if (!this.refresh) {
                SearchCourseAdapter adapter = searchCoursesFragment.getAdapter();
                if (adapter != null) {
                    adapter.items.clear();
                    adapter.notifyDataSetChanged();
                }
            }
            SearchCoursesResult.Data data = searchCoursesResult.getData();
            List list = null;
            if (data != null) {
                list = data.getList();
            }
            // A null data object or a null list is treated as an empty page.
            List emptyList = new ArrayList();
            if (list == null) {
                list = emptyList;
            }
            if (!list.isEmpty()) {
                SearchCourseAdapter adapter2 = searchCoursesFragment.getAdapter();
                if (adapter2 != null) {
                    adapter2.addCourses(list);
                } else {
                    // No adapter exists yet because this is the first non-empty page: the layout
                    // manager, list setup and adapter are all created here. A detached fragment,
                    // with no activity, skips setup and drops this page.
                    RecyclerLayoutBinding binding = searchCoursesFragment.binding;
                    if ((FragmentActivity) ViewFinder.activityOrNull(searchCoursesFragment.getActivity()) != null) {
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(searchCoursesFragment.requireContext(), 1, false);
                        binding.recyclerView.setLayoutManager(linearLayoutManager);
                        AppUtils.setUpList(searchCoursesFragment.binding.recyclerView);
                        RecyclerLayoutBinding binding2 = searchCoursesFragment.binding;
                        FragmentActivity activity = (FragmentActivity) ViewFinder.activityOrNull(searchCoursesFragment.getActivity());
                        if (activity != null) {
                            ActionHandler actionHandler = new ActionHandler(21, searchCoursesFragment);
                            SearchCourseAdapter searchCourseAdapter = new SearchCourseAdapter(activity, actionHandler);
                            binding2.recyclerView.setAdapter(searchCourseAdapter);
                            // The new adapter is read back through getAdapter so the same append
                            // path adds the first page.
                            SearchCourseAdapter adapter3 = searchCoursesFragment.getAdapter();
                            if (adapter3 != null) {
                                adapter3.addCourses(list);
                            }
                        }
                    }
                }
            } else {
                // An empty page clears the adapter on a fresh load only; on a load-more call the
                // items already loaded stay.
                SearchCourseAdapter adapter4 = searchCoursesFragment.getAdapter();
                if (adapter4 != null && !this.refresh) {
                    adapter4.items.clear();
                    adapter4.notifyDataSetChanged();
                }
            }
        }
        return Unit.INSTANCE;
    }
}

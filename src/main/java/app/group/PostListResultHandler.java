/*
 * Handles one loaded page of group posts. It hides the loading indicator, then on the first page
 * it replaces the adapter's list; on failure it adds an error overlay whose retry reuses
 * GroupFragmentAction mode 0, and on success with no posts it calls showLoading(true). Later pages
 * are appended when they hold posts. Any non-empty page, first or later, logs a Postlist_show
 * event with the group id and name.
 */
package app.group;

import app.post.ui.PostFeedAdapter;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.EventParamCollector;
import app.core.AppUtils;
import app.dispatch3.MainBinding;
import app.user.ui.TaskRunnable;
import utils.ToastUtils;

import com.garlavio.data.GroupDetail;
import com.garlavio.data.Post;
import com.garlavio.data.PostListResult;
import com.garlavio.group.viewmodels.GroupPostViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostListResultHandler extends Lambda implements Function1{

    public final GroupPostFragment fragment;

    public PostListResultHandler(GroupPostFragment fragment) {

        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PostListResult postListResult = (PostListResult) obj;

        List<Post> list;
        Intrinsics.checkNotNullParameter(postListResult, "it");
        PostListResult.Data data2 = postListResult.getData();
        if (data2 == null) {
            list = null;
        } else {
            list = data2.getList();
        }
        GroupPostFragment fragment = this.fragment;
        ToastUtils.hideLoading(fragment);
        // The page number is read from the view model; 1 marks the first page, and any other value
        // is handled as an append.
        if (((GroupPostViewModel) fragment.viewModel.getValue()).page == 1) {
            if (!postListResult.isSucceed()) {
                AppUtils.attachFragmentOverlay(fragment, 0, new GroupFragmentAction(fragment, 0), 3);
            } else if (list == null || list.isEmpty()) {
                fragment.showLoading(true);
            }
            PostFeedAdapter adapter = fragment.adapter;
            if (adapter != null) {
                // This runs even after a failure, so a null list is handed to replacePosts in that
                // case.
                adapter.replacePosts(list);
            }
            PostListResult.Data data = postListResult.getData();
            List<Post> firstPage;
            int size;
            if (data != null && (firstPage = data.getList()) != null) {
                size = firstPage.size();
            } else {
                size = 0;
            }
            // The follow-up task is queued only when the first page holds at least one post.
            if (size > 0) {
                MainBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) binding.recyclerView).post(new TaskRunnable(6, fragment));
            }
        } else {
            PostFeedAdapter adapter2 = fragment.adapter;
            // Empty or missing later pages leave the list alone; a non-empty page makes the
            // adapter redraw the whole list.
            if (adapter2 != null && list != null && true ^ list.isEmpty()) {
                adapter2.posts.addAll(list);
                adapter2.notifyDataSetChanged();
            }
        }
        if (list != null && !list.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("show_page", "group_frontpage");
            String str = fragment.groupId;
            if (str == null) {
                str = "";
            }
            bundle.putString("show_id", str);
            GroupDetail groupDetail = fragment.groupDetail;
            String groupName = groupDetail == null ? null : groupDetail.getGroupName();
            if (groupName == null) {
                groupName = "";
            }
            bundle.putString("show_title", groupName);
            EventParamCollector.logEvent(bundle, "Postlist_show");
        }
        return Unit.INSTANCE;
    }
}

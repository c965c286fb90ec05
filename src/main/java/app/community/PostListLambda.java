/*
 * Applies a post list result from the CommunityViewModel to TopicPostsFragment's adapter, hiding
 * the loading indicator first.
 */
package app.community;

import java.util.ArrayList;
import java.util.List;

import app.post.ui.PostListAdapter2;

import com.garlavio.community.viewmodels.CommunityViewModel;
import com.garlavio.data.Post;
import com.garlavio.data.PostListResult;

import utils.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.core.AppUtils;

public final class PostListLambda extends Lambda implements Function1 {
    public final TopicPostsFragment fragment;

    public PostListLambda(TopicPostsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object result) {
        PostListResult result2 = (PostListResult) result;
        PostListResult.Data data = result2.getData();
        // A result with no data yields a null list, which is handled below as empty.
        List<Post> list = data != null ? data.getList() : null;
        TopicPostsFragment fragment = this.fragment;
        ToastUtils.hideLoading(fragment);

        CommunityViewModel viewModel = (CommunityViewModel) fragment.viewModel.getValue();
        // The first page replaces the list, later pages are appended
        if (viewModel.page == 1) {
            // On page 1, a failure shows the error overlay, whose retry action is PostFeedLambda
            // kind 0; a successful but empty result shows the empty state.
            if (!result2.isSucceed()) {
                AppUtils.attachFragmentOverlay(fragment, 0, new PostFeedLambda(fragment, 0), 3);
            } else if (list == null || list.isEmpty()) {
                fragment.showEmptyState(true);
            }
            // The replace runs after either branch, so a failed first page also clears the list;
            // when the list is null, the adapter ends up empty.
            PostListAdapter2 adapter = fragment.adapter;
            if (adapter != null) {
                List posts = adapter.posts;
                posts.clear();
                if (list != null) {
                    posts.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            PostListAdapter2 adapter = fragment.adapter;
            if (adapter != null) {
                if (list == null) {
                    // A later page with no data appends an empty list rather than skipping addAll.
                    list = new ArrayList();
                }
                adapter.addAll(list);
            }
        }
        return Unit.INSTANCE;
    }
}

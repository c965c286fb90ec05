/*
 * Applies a post list response to the fragment. It hides loading, then for page 1 replaces the
 * adapter contents, showing a retry error view on failure or the empty view when no posts came
 * back. Later pages append to the list. Last, a response that carries posts logs Postlist_show
 * with the challenge id and the title taken from the view model's challenge detail.
 */
package challenge.postlist;

import android.os.Bundle;

import app.analytics.EventParamCollector;
import app.core.AppUtils;
import app.post.ui.PostListAdapter;
import utils.ToastUtils;

import com.garlavio.data.ChallengeDetail;
import com.garlavio.data.ChallengeDetailResult;
import com.garlavio.data.Post;
import com.garlavio.data.PostListResult;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PostListResultHandler extends Lambda implements Function1 {
    public final ChallengePostListFragment fragment;

    public PostListResultHandler(ChallengePostListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PostListResult postListResult = (PostListResult) obj;
        PostListResult.Data data = postListResult.getData();
        String title = null;
        List<Post> list;
        if (data != null) {
            list = data.getList();
        } else {
            list = null;
        }
        ChallengePostListFragment fragment = this.fragment;
        ToastUtils.hideLoading(fragment);
        // Page 1, read from the view model, marks a refresh; any other page is treated as
        // load-more.
        if (fragment.getViewModel().page == 1) {
            if (!postListResult.isSucceed()) {
                // A failed first page shows the error view with a kind 0 retry, and the list below
                // is still cleared.
                AppUtils.showErrorView(fragment, 0, new PostListRefreshAction(fragment, 0), 3);
            } else if (list == null || list.isEmpty()) {
                fragment.setFooterVisible(true);
            }
            PostListAdapter postListAdapter = fragment.adapter;
            if (postListAdapter != null) {
                List<Post> posts = postListAdapter.posts;
                posts.clear();
                // After clear, posts.size() is 0, so this removal notice covers no items; the
                // notifyDataSetChanged call below redraws the whole list.
                postListAdapter.notifyItemRangeRemoved(0, posts.size());
                // Cached image sizes are dropped together with the posts so that they do not carry
                // over to the new list.
                postListAdapter.imageSizes.clear();
                if (list != null) {
                    posts.addAll(list);
                }
                postListAdapter.notifyDataSetChanged();
            }
        } else if (list != null) {
            PostListAdapter postListAdapter = fragment.adapter;
            if (postListAdapter != null) {
                List<Post> posts = postListAdapter.posts;
                // The size before appending is the start of the inserted range: with 20 posts and
                // 10 new ones, positions 20 to 29 are announced.
                int size = posts.size();
                posts.addAll(list);
                postListAdapter.notifyItemRangeInserted(size, list.size());
            }
        }
        PostListResult.Data data2 = postListResult.getData();
        Collection<Post> list2;
        if (data2 != null) {
            list2 = data2.getList();
        } else {
            list2 = null;
        }
        // The show event is logged only when this response carries posts.
        if (list2 != null && !list2.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("show_page", "challenge_frontpage");
            String challengeId = fragment.challengeId;
            bundle.putString("show_id", challengeId == null ? "" : challengeId);
            // The title comes from the view model's challenge detail and is sent as an empty
            // string if that detail has not loaded.
            ChallengeDetailResult value = (ChallengeDetailResult) fragment.getViewModel().resultLiveData.getValue();
            if (value != null) {
                ChallengeDetail detail = value.getData();
                if (detail != null) {
                    title = detail.getTitle();
                }
            }
            bundle.putString("show_title", title != null ? title : "");
            EventParamCollector.logEvent(bundle, "Postlist_show");
        }
        return Unit.INSTANCE;
    }
}

/*
 * Callback for a post search result, applied to a fragment. It always hides the loading indicator.
 * On success it adds the returned posts to the fragment's existing adapter, or, if there is none
 * yet, sets up the recycler view with a new adapter holding them. When refresh is false the
 * current posts are cleared first, so the result replaces them; when it is true the posts are
 * added after what is shown. A failed result changes nothing beyond hiding the loader.
 */
package search.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.RecyclerLayoutBinding;
import app.post.ui.PostListAdapter2;
import app.reaction.ItemSpacingDecoration;
import app.util.ViewFinder;
import androidx.viewbinding.ViewBindings;
import utils.ToastUtils;
import extensions.ContextExtendsKt;

import com.garlavio.data.PostListResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostListHandler extends Lambda implements Function1 {
    public final boolean $refresh;
    public final SearchPostsFragment $this_loadPosts;

    public PostListHandler(SearchPostsFragment searchPostsFragment, boolean refresh) {
        super(1);
        this.$this_loadPosts = searchPostsFragment;
        this.$refresh = refresh;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        PostListResult postListResult = (PostListResult) obj;
        Intrinsics.checkNotNullParameter(postListResult, "it");
        SearchPostsFragment searchPostsFragment = this.$this_loadPosts;
        // This runs before the success check so that a failed request does not leave the loader on
        // screen.
        ToastUtils.hideLoading(searchPostsFragment);
        if (postListResult.isSucceed()) {
            boolean refresh = this.$refresh;
            SearchPostsFragment searchPostsFragment2 = this.$this_loadPosts;
            if (!refresh) {
                PostListAdapter2 postsAdapter = searchPostsFragment2.getPostsAdapter();
                if (postsAdapter != null) {
                    postsAdapter.posts.clear();
                    postsAdapter.notifyDataSetChanged();
                }
            }
            PostListResult.Data data = postListResult.getData();
            // Missing data or a null list is treated as an empty list.
            List list = data != null ? data.getList() : null;
            List list2 = list;
            if (list == null) {
                list2 = new ArrayList();
            }
            if (!list2.isEmpty()) {
                PostListAdapter2 postsAdapter2 = searchPostsFragment2.getPostsAdapter();
                // added holds Unit when an existing adapter took the posts and null when there was
                // none, and that null selects the setup below.
                Unit added;
                if (postsAdapter2 != null) {
                    postsAdapter2.addAll(list2);
                    added = unit;
                } else {
                    added = null;
                }
                // no adapter yet: set up the list from scratch
                if (added == null) {
                    RecyclerLayoutBinding recyclerLayoutBinding = searchPostsFragment2.binding;
                    if (recyclerLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // With no activity, nothing is set up and the returned posts are dropped.
                    FragmentActivity activity = (FragmentActivity) ViewFinder.activityOrNull(searchPostsFragment2.getActivity());
                    if (activity != null) {
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        recyclerLayoutBinding.recyclerView.setLayoutManager(linearLayoutManager);
                        ContextExtendsKt.setupRecyclerView(searchPostsFragment2.binding.recyclerView);
                        searchPostsFragment2.binding.recyclerView.addItemDecoration(new ItemSpacingDecoration(0));
                        // The new adapter gets a mutable copy of the list so that later pages can
                        // be added to it.
                        searchPostsFragment2.binding.recyclerView.setAdapter(new PostListAdapter2(CollectionsKt.toMutableList(list2)));
                    }
                }
            } else {
                // An empty page leaves the shown posts untouched when refresh is true and empties
                // the adapter otherwise.
                PostListAdapter2 postsAdapter3 = searchPostsFragment2.getPostsAdapter();
                if (postsAdapter3 != null && !refresh) {
                    postsAdapter3.posts.clear();
                    postsAdapter3.notifyDataSetChanged();
                }
            }
        }
        return unit;
    }
}

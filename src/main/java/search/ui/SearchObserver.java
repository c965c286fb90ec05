/*
 * Observer that forwards changes to the fragment's post adapter, with the kind of change chosen by
 * index. Index 0 passes updated user info, and any other index passes like-state changes. If the
 * fragment has no adapter yet, the change is ignored.
 */
package search.ui;

import androidx.lifecycle.Observer;

import app.interaction.PostLikeChanged;
import app.post.ui.PostListAdapter2;

import com.garlavio.data.User;

import kotlin.jvm.internal.Intrinsics;

public final class SearchObserver implements Observer {
    public final SearchPostsFragment fragment;

    public final int index;

    public SearchObserver(SearchPostsFragment searchPostsFragment, int index) {
        this.index = index;
        this.fragment = searchPostsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                User user = (User) obj;
                SearchPostsFragment searchPostsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(searchPostsFragment, "this$0");
                PostListAdapter2 postsAdapter2 = searchPostsFragment.getPostsAdapter();
                if (postsAdapter2 != null) {
                    User.Data data = user.getData();
                    // A user whose data is null passes null user info on to the adapter.
                    postsAdapter2.onUserInfoChanged(data != null ? data.getUserInfo() : null);
                    break;
                }
                break;
            default:
                PostLikeChanged postLikeChanged = (PostLikeChanged) obj;
                SearchPostsFragment searchPostsFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(searchPostsFragment2, "this$0");
                PostListAdapter2 postsAdapter = searchPostsFragment2.getPostsAdapter();
                if (postsAdapter != null) {
                    // A null like-change event throws here instead of reaching the adapter.
                    Intrinsics.checkNotNull(postLikeChanged);
                    postsAdapter.onPostLikeChanged(postLikeChanged);
                    break;
                }
                break;
        }
    }
}

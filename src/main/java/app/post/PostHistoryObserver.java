/*
 * LiveData observer for PostHistoryActivity whose kind picks one of two handlers. Kind 0 passes a
 * User's info to the post adapter; any other kind passes a PostLikeChanged event. Both look up the
 * adapter on every change and drop the value when the adapter is null.
 */
package app.post;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import com.garlavio.data.User;
import com.garlavio.post.pages.PostHistoryActivity;

import app.post.ui.PostListAdapter2;

import app.interaction.PostLikeChanged;

public final class PostHistoryObserver implements Observer {
    public final PostHistoryActivity activity;
    public final int kind;

    public PostHistoryObserver(PostHistoryActivity postHistoryActivity, int i) {
        this.kind = i;
        this.activity = postHistoryActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                User user = (User) obj;
                int DEFAULT_VALUE = PostHistoryActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                PostListAdapter2 postAdapter = this.activity.getPostAdapter();
                if (postAdapter != null) {
                    User.Data data = user.getData();
                    // A User with no data sends null to onUserInfoChanged.
                    postAdapter.onUserInfoChanged(data != null ? data.getUserInfo() : null);
                    return;
                }
                return;
            default:
                PostLikeChanged postLikeChanged = (PostLikeChanged) obj;
                int DEFAULT_VALUE2 = PostHistoryActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                PostListAdapter2 postAdapter2 = this.activity.getPostAdapter();
                if (postAdapter2 != null) {
                    // A null event throws here instead of reaching the adapter.
                    Intrinsics.checkNotNull(postLikeChanged);
                    postAdapter2.onPostLikeChanged(postLikeChanged);
                    return;
                }
                return;
        }
    }
}

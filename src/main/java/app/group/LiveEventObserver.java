/*
 * Observes LiveData events for the group post fragment, and the mode decides how to cast and
 * handle each value. Modes 0 and the default reload the first page whatever the payload is. Mode 1
 * reloads only for posts of this fragment's group. Modes 2 to 5 pass user, like and comment
 * changes to the post adapter, and they do nothing while the adapter is null. Pairing a mode with
 * the wrong event type fails at the cast.
 */
package app.group;

import app.post.ui.PostFeedAdapter;

import androidx.lifecycle.Observer;

import app.interaction.PostLikeChanged;

import com.garlavio.data.Post;
import com.garlavio.data.User;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class LiveEventObserver implements Observer{
    public final int mode;

    public final GroupPostFragment fragment;


    public LiveEventObserver(GroupPostFragment fragment,int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        switch(mode){
            case 0: {
                // The payload is cast but not used; any value on this stream triggers a fresh
                // reload.
                String str = (String) obj;
                GroupPostFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.loadPosts(fragment.groupId, false, fragment.recommend);
            }
            break;

            // reload when a post of this group changed
            case 1: {
                Post post = (Post) obj;
                GroupPostFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // areEqual treats two nulls as equal, so a post without a group id reloads a
                // fragment whose group id is also null.
                if (Intrinsics.areEqual(post.getGroupId(), fragment.groupId)) {
                    fragment.loadPosts(fragment.groupId, false, fragment.recommend);
                }
            }
            break;

            case 2: {
                User user = (User) obj;
                GroupPostFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PostFeedAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    User.Data data = user.getData();
                    // A user with no data passes null through to the adapter rather than skipping
                    // the update.
                    adapter.onUserInfoChanged(data == null ? null : data.getUserInfo());
                }
            }
            break;

            case 3: {
                PostLikeChanged postLikeChanged = (PostLikeChanged) obj;
                GroupPostFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PostFeedAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    // A null event throws here, whereas mode 5 hands its pair on without this
                    // check.
                    Intrinsics.checkNotNull(postLikeChanged);
                    adapter.onPostLikeChanged(postLikeChanged);
                }
            }
            break;

            case 4: {
                Pair pair = (Pair) obj;
                GroupPostFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PostFeedAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    Intrinsics.checkNotNull(pair);
                    adapter.onCommentAdded(pair);
                }
            }
            break;

            case 5: {
                Pair pair = (Pair) obj;
                GroupPostFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PostFeedAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.onCommentDeleted(pair);
                }
            }
            break;

            default: {
                // The cast only checks the type, and the number itself is not used.
                Integer num = (Integer) obj;
                GroupPostFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.loadPosts(fragment.groupId, false, fragment.recommend);
            }
        }
    }
}

/*
 * Routes LiveEventBus emissions to a TopicPostsFragment, with one observer instance per event key
 * and eventType choosing the reaction. Most types trigger loadPosts(false). Type 2 pushes new user
 * info into the fragment's adapter and type 3 forwards a like change to it; both do nothing while
 * the adapter is still null.
 */
package app.community;

import androidx.lifecycle.Observer;

import app.interaction.PostLikeChanged;
import app.post.ui.PostListAdapter2;

import com.garlavio.data.Post;
import com.garlavio.data.User;

import kotlin.jvm.internal.Intrinsics;

// Reacts to event bus events by reloading the post list or updating the adapter
public final class EventObserver implements Observer {
    /**
     * Chooses the branch in onChanged. TopicPostsFragment passes 0 to 6, and any value without its
     * own case, 6 included, takes the default branch.
     */
    public final int eventType;
    public final TopicPostsFragment fragment;

    public EventObserver(TopicPostsFragment fragment, int eventType) {
        this.eventType = eventType;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (eventType) {
            case 0: {
                // The payload is cast but never used; a payload that is not a String throws
                // ClassCastException here, before the reload.
                String str = (String) obj;
                TopicPostsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // With isLoadMode false, loadPosts skips its hasMore check, so the list reloads
                // even after the last page was reached.
                fragment.loadPosts(false);
                return;
            }
            case 1: {
                Post post = (Post) obj;
                TopicPostsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.loadPosts(false);
                return;
            }
            case 2: {
                User user = (User) obj;
                TopicPostsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PostListAdapter2 adapter = fragment.adapter;
                if (adapter != null) {
                    // A user with no data passes null to the adapter rather than skipping the
                    // call.
                    User.Data data = user.getData();
                    adapter.onUserInfoChanged(data != null ? data.getUserInfo() : null);
                }
                return;
            }
            case 3: {
                PostLikeChanged changed = (PostLikeChanged) obj;
                TopicPostsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PostListAdapter2 adapter2 = fragment.adapter;
                if (adapter2 != null) {
                    // Throws if the event carried null, so the adapter never receives a null
                    // change.
                    Intrinsics.checkNotNull(changed);
                    adapter2.onPostLikeChanged(changed);
                    return;
                }
                return;
            }
            case 4: {
                Integer num = (Integer) obj;
                TopicPostsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.loadPosts(false);
                return;
            }
            case 5: {
                TopicPostsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.loadPosts(false);
                return;
            }
            default: {
                // Type 6 lands here, so its payload must also be a String or null for the cast to
                // succeed.
                String str = (String) obj;
                TopicPostsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.loadPosts(false);
                return;
            }
        }
    }
}

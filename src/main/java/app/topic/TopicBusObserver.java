/*
 * Routes event-bus values to a TopicPostFragment, with type choosing how the value is read. Type
 * 0, and any type outside 1 to 5, reloads posts whatever the value. Type 1 reloads only when a
 * changed post lists this fragment's topic. Types 2 to 5 forward user info, like changes, added
 * comments and deleted comments to the adapter. Each adapter-bound case does nothing while the
 * fragment has no adapter.
 */
package app.topic;

import app.post.ui.PostFeedAdapter;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import app.interaction.PostLikeChanged;

import com.garlavio.data.Post;
import com.garlavio.data.Topic;
import com.garlavio.data.User;

import java.util.Iterator;
import java.util.List;
import kotlin.Pair;

public final class TopicBusObserver implements Observer {
        public final int type;
        public final TopicPostFragment fragment;

    public TopicBusObserver(TopicPostFragment topicPostFragment, int i) {
        this.type = i;
        this.fragment = topicPostFragment;
    }

        @Override
        public final void onChanged(Object obj) {
            switch (this.type) {
                case 0: {
                    // Any value triggers the reload; the topic id received is not compared with
                    // the fragment's own.
                    String topicId = (String) obj;
                    TopicPostFragment this$0 = this.fragment;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // loadPosts(false) is the same call the retry overlay makes through
                    // FragmentCallback type 0.
                    this$0.loadPosts(false);
                    return;
                }
                case 1: {
                    Post post = (Post) obj;
                    TopicPostFragment this$02 = this.fragment;
                    Intrinsics.checkNotNullParameter(this$02, "this$0");
                    List<Topic> topicList = post.getTopicList();
                    // A post without a topic list triggers nothing.
                    if (topicList != null) {
                        Iterator<Topic> it = topicList.iterator();
                        while (it.hasNext()) {
                            // Returns at the first matching topic, so a post that lists this topic
                            // twice reloads only once.
                            if (Intrinsics.areEqual(it.next().getTopicId(), this$02.topicId)) {
                                this$02.loadPosts(false);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                case 2: {
                    User user = (User) obj;
                    TopicPostFragment this$03 = this.fragment;
                    Intrinsics.checkNotNullParameter(this$03, "this$0");
                    PostFeedAdapter adapter = this$03.adapter;
                    if (adapter != null) {
                        User.Data data = user.getData();
                        // A user without data passes null user info to the adapter.
                        adapter.onUserInfoChanged(data == null ? null : data.getUserInfo());
                        return;
                    }
                    return;
                }
                case 3: {
                    PostLikeChanged postLikeChanged = (PostLikeChanged) obj;
                    TopicPostFragment this$04 = this.fragment;
                    Intrinsics.checkNotNullParameter(this$04, "this$0");
                    PostFeedAdapter adapter2 = this$04.adapter;
                    if (adapter2 != null) {
                        // A null like event throws here instead of reaching the adapter.
                        Intrinsics.checkNotNull(postLikeChanged);
                        adapter2.onPostLikeChanged(postLikeChanged);
                        return;
                    }
                    return;
                }
                case 4: {
                    Pair pair = (Pair) obj;
                    TopicPostFragment this$05 = this.fragment;
                    Intrinsics.checkNotNullParameter(this$05, "this$0");
                    PostFeedAdapter adapter3 = this$05.adapter;
                    if (adapter3 != null) {
                        // A null pair is rejected here, whereas the deletion case below hands its
                        // pair to the adapter as received.
                        Intrinsics.checkNotNull(pair);
                        adapter3.onCommentAdded(pair);
                        return;
                    }
                    return;
                }
                case 5: {
                    Pair pair2 = (Pair) obj;
                    TopicPostFragment this$06 = this.fragment;
                    Intrinsics.checkNotNullParameter(this$06, "this$0");
                    PostFeedAdapter adapter4 = this$06.adapter;
                    if (adapter4 != null) {
                        adapter4.onCommentDeleted(pair2);
                        return;
                    }
                    return;
                }
                default: {
                    // The value is cast to Integer, so a non-Integer value throws
                    // ClassCastException before the reload.
                    Integer groupId = (Integer) obj;
                    TopicPostFragment this$07 = this.fragment;
                    Intrinsics.checkNotNullParameter(this$07, "this$0");
                    this$07.loadPosts(false);
                    return;
                }
            }
        }
    }

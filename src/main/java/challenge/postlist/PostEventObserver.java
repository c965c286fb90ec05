/*
 * One observer class serves seven bus topics, and the kind index set in onViewCreated picks its
 * behaviour. Most kinds just reload the first page. Kind 2 rewrites the nickname and avatar on
 * posts by the updated user. Kind 3 applies a like change to one post's like flag, total count and
 * per-type sub-counts, then redraws that row with a payload. Any update is skipped while the
 * fragment has no adapter yet.
 */
package challenge.postlist;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.interaction.PostLikeChanged;
import app.post.ui.PostListAdapter;

import com.garlavio.data.Post;
import com.garlavio.data.PostLike;
import com.garlavio.data.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

/** Reacts to app-wide events and keeps the challenge post list in sync. */
public final class PostEventObserver implements Observer {
    /**
     * 0 post_delete, 1 post_success, 2 user_info_update, 3 post_like_change, 4 signout, 5
     * post_blocked, and default (6) user_blocked, as registered in onViewCreated.
     */
    public final int kind;
    public final ChallengePostListFragment fragment;

    public PostEventObserver(ChallengePostListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                fragment.loadPosts(false);
                return;
            case 1:
                fragment.loadPosts(false);
                return;
            case 2: {
                User user = (User) obj;
                PostListAdapter postListAdapter = fragment.adapter;
                if (postListAdapter != null) {
                    User.Data data = user.getData();
                    User.UserInfo userInfo;
                    if (data != null) {
                        userInfo = data.getUserInfo();
                    } else {
                        userInfo = null;
                    }
                    List<Post> posts = postListAdapter.posts;
                    int size = posts.size();
                    for (int i = 0; i < size; i++) {
                        // When the event carries no user info, the target id is null, so only
                        // posts whose user id is also null match, and those get a null name and
                        // avatar.
                        if (Intrinsics.areEqual(posts.get(i).getUserId(), userInfo != null ? userInfo.getUserId() : null)) {
                            posts.get(i).setUserNickName(userInfo != null ? userInfo.getNickName() : null);
                            posts.get(i).setUserAvatarUrl(userInfo != null ? userInfo.getAvatarUrl() : null);
                            // The user_change payload lets the adapter rebind just the author part
                            // of the row.
                            postListAdapter.notifyItemChanged(i, "user_change");
                        }
                    }
                }
                return;
            }
            case 3: {
                PostLikeChanged postLikeChanged = (PostLikeChanged) obj;
                PostListAdapter postListAdapter = fragment.adapter;
                if (postListAdapter != null) {
                    Intrinsics.checkNotNull(postLikeChanged);
                    String postId = postLikeChanged.postId;
                    // An event with an empty post id changes nothing.
                    if (!TextUtils.isEmpty(postId)) {
                        List<Post> posts = postListAdapter.posts;
                        Post post = null;
                        Iterator<Post> iterator = posts.iterator();
                        // Only the first post with a matching id is updated.
                        while (iterator.hasNext()) {
                            Post candidate = iterator.next();
                            if (Intrinsics.areEqual(candidate.getPostId(), postId)) {
                                post = candidate;
                                break;
                            }
                        }
                        if (post != null) {
                            // The new flag is stored first, and the branches below read it back to
                            // choose between the like and unlike paths.
                            post.setPostLike(postLikeChanged.isPostLike);
                            String likeType = postLikeChanged.type;
                            if (post.isPostLike()) {
                                // With no previous reaction type this is a fresh like, so the
                                // total rises by one and a null count counts as 0. For example,
                                // null becomes 1 and 5 becomes 6.
                                if (TextUtils.isEmpty(post.getPostLikeType())) {
                                    Integer likeCount = post.getLikeCount();
                                    post.setLikeCount((likeCount != null ? likeCount.intValue() : 0) + 1);
                                } else {
                                    // The previous reaction type loses one count
                                    List<PostLike> oldLikeList = post.getLikeList();
                                    // Switching reaction keeps the total but moves one count from
                                    // the old type, never taking a sub-count below zero.
                                    if (oldLikeList != null) {
                                        PostLike oldLike = null;
                                        for (PostLike like : oldLikeList) {
                                            if (Intrinsics.areEqual(like.getLikeType(), post.getPostLikeType())) {
                                                oldLike = like;
                                                break;
                                            }
                                        }
                                        if (oldLike != null && oldLike.getLikeSubCount() > 0) {
                                            oldLike.setLikeSubCount(oldLike.getLikeSubCount() - 1);
                                        }
                                    }
                                }
                                // The new type is stored, then its sub-count is incremented, or a
                                // new entry starting at 1 is added when none exists.
                                post.setPostLikeType(likeType);
                                List<PostLike> likeList = post.getLikeList();
                                PostLike newLike = null;
                                if (likeList != null) {
                                    for (PostLike like : likeList) {
                                        if (Intrinsics.areEqual(like.getLikeType(), likeType)) {
                                            newLike = like;
                                            break;
                                        }
                                    }
                                }
                                if (newLike == null) {
                                    if (post.getLikeList() == null) {
                                        post.setLikeList(new ArrayList<>());
                                    }
                                    List<PostLike> currentLikeList = post.getLikeList();
                                    // The entry is appended only when Kotlin sees the list as
                                    // mutable; a read-only list is left without it.
                                    if (TypeIntrinsics.isMutableList(currentLikeList)) {
                                        currentLikeList.add(new PostLike(likeType, 1));
                                    }
                                } else {
                                    newLike.setLikeSubCount(newLike.getLikeSubCount() + 1);
                                }
                            } else {
                                Integer likeCount = post.getLikeCount();
                                // On unlike, a null count counts as 1, so it becomes 0; for
                                // example, 3 becomes 2. The sub-count is taken from the type in
                                // the event rather than from the stored type, and the stored type
                                // is then cleared.
                                post.setLikeCount((likeCount != null ? likeCount.intValue() : 1) - 1);
                                List<PostLike> likeList = post.getLikeList();
                                PostLike removedLike = null;
                                if (likeList != null) {
                                    for (PostLike like : likeList) {
                                        if (Intrinsics.areEqual(like.getLikeType(), likeType)) {
                                            removedLike = like;
                                            break;
                                        }
                                    }
                                }
                                if (removedLike != null && removedLike.getLikeSubCount() > 0) {
                                    removedLike.setLikeSubCount(removedLike.getLikeSubCount() - 1);
                                }
                                post.setPostLikeType("");
                            }
                            // The row is located by indexOf and redrawn with the like_change
                            // payload, not fully rebound.
                            postListAdapter.notifyItemChanged(posts.indexOf(post), "like_change");
                        }
                        return;
                    }
                }
                return;
            }
            case 4:
                fragment.loadPosts(false);
                return;
            case 5:
                fragment.loadPosts(false);
                return;
            default:
                fragment.loadPosts(false);
                return;
        }
    }
}

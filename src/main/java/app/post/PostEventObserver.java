/*
 * Routes each LiveData update that a PostActivity observes to one handler, chosen by a fixed
 * observerId, and keeps the activity's loaded PostDetail, comment list and adapters in step with
 * events raised elsewhere. Each handler reads the incoming value as the type its source emits and
 * compares ids against activity.postId or the shown post's author. It then changes the shared
 * model objects in place and either notifies the matching RecyclerView adapter or asks the
 * activity to refresh its counters. Some events close the screen, some reload the post through the
 * view model, and one launches a follow request coroutine in the view model's scope. The observer
 * keeps no state besides its id and activity, so handlers read activity.postDetail afresh each
 * time and check it for null before the post has loaded.
 */
package app.post;

import androidx.recyclerview.widget.RecyclerView;
import app.post.ui.CommentAdapter;
import app.post.ui.PostDetailAdapter;
import app.interaction.CommentItem;
import app.interaction.PostLikeChanged;
import app.post.comment.FollowUserRequest;

import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.garlavio.data.Comment;
import com.garlavio.data.CommentReply;
import com.garlavio.data.Post;
import com.garlavio.data.PostDetail;
import com.garlavio.data.PostLike;
import com.garlavio.data.User;
import com.garlavio.post.pages.PostActivity;
import com.garlavio.post.viewmodel.PostViewModel;
import com.garlavio.post.views.PostEditTextLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Pair;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Observer for the LiveData sources of {@link PostActivity}; {@code observerId} selects which event is handled.
 */
public final class PostEventObserver
        implements Observer {
    /**
     * Chooses the branch of onChanged: ids 0 through 11 have their own cases, and any other value
     * falls to the default case, which closes the screen when the value equals the post id.
     */
    public final int observerId;
    /**
     * Owning screen whose postId, postDetail, adapters and view model the handlers read and
     * change; the final field keeps it referenced for as long as this observer lives.
     */
    public final PostActivity activity;

    /**
     * One instance is made per observed source, each with its own id, so the same activity can be
     * registered several times under different ids.
     */
    public PostEventObserver(PostActivity postActivity, int observerId) {
        this.observerId = observerId;
        this.activity = postActivity;
    }

    /**
     * Called with each new value of the observed source. The value's type depends on observerId,
     * and most cases cast it without checking, so registering an id on a source of another type
     * fails with ClassCastException.
     */
    @Override
    public final void onChanged(Object object) {
        PostActivity activity = this.activity;
        switch (this.observerId) {
            default: {
                // The value is the id of a removed post. The screen closes only when it is the
                // post shown here, and a null value closes it only if postId is null too.
                String deletedPostId = (String) object;
                if (Objects.equals(deletedPostId, activity.postId)) {
                    activity.finish();
                }
                return;
            }
            case 11: {
                // With no detail loaded, authorId stays null, so the comparison below then
                // succeeds only for a null value.
                String authorId = null;
                PostDetail postDetail = activity.postDetail;
                if (postDetail != null) {
                    authorId = postDetail.getUserId();
                }
                // The value is a user id; the screen closes when it matches the shown post's
                // author.
                if (Objects.equals((String) object, authorId)) {
                    activity.finish();
                }
                return;
            }
            // Cases 10 and 9 behave the same: both ignore the value and only call
            // updateLoginVisibility on the bound input layout, so the binding must be a
            // PostEditTextLayout.
            case 10: {
                ((PostEditTextLayout) activity.getBinding().binding).updateLoginVisibility();
                return;
            }
            case 9: {
                ((PostEditTextLayout) activity.getBinding().binding).updateLoginVisibility();
                return;
            }
            case 8: {
                // The pair carries a user id first and that user's new follow state, as a Boolean,
                // second.
                Pair pair = (Pair) object;
                String authorId = null;
                PostDetail postDetail = activity.postDetail;
                if (postDetail != null) {
                    authorId = postDetail.getUserId();
                }
                // The follow state changes only when pair.first equals the shown post's author.
                // Follow events for other users are dropped.
                if (Objects.equals(authorId, pair.getFirst())) {
                    activity.updateFollowState((Boolean) pair.getSecond());
                }
                return;
            }
            case 7: {
                // The pair carries the post id first and the id of the removed comment or reply
                // second; events for other posts are ignored entirely.
                Pair pair = (Pair) object;
                if (Objects.equals(pair.getFirst(), activity.postId)) {
                    Comment deletedComment;
                    String deletedId;
                    CommentAdapter commentAdapter = activity.commentAdapter;
                    // An empty or null removed id skips the list update, but the comment count
                    // below is still lowered.
                    if (commentAdapter != null && !TextUtils.isEmpty(deletedId = (String) pair.getSecond())) {
                        ArrayList<Comment> comments = commentAdapter.comments;
                        Iterator<Comment> iterator = comments.iterator();
                        // Linear search for the first row whose own comment id or previewed reply
                        // id matches; a row shows one comment plus one reply, so either id can
                        // identify what was removed.
                        while (true) {
                            if (!iterator.hasNext()) {
                                deletedComment = null;
                                break;
                            }
                            deletedComment = iterator.next();
                            if (Objects.equals(deletedComment.getCommentId(), deletedId)
                                    || Objects.equals(deletedComment.getReplyId(), deletedId)) {
                                break;
                            }
                        }
                        if (deletedComment != null) {
                            int index = comments.indexOf(deletedComment);
                            // Checked first, so a row whose comment id and reply id both match is
                            // handled as a reply removal. Removing a reply only blanks the preview
                            // fields and keeps the row.
                            if (Objects.equals(deletedComment.getReplyId(), deletedId)) {
                                deletedComment.setReplyContent("");
                                deletedComment.setReplyUserId(null);
                                commentAdapter.notifyItemChanged(index);
                            } else {
                                // The comment text is blanked before the row is either removed or
                                // kept, so a kept row renders with empty comment content above its
                                // remaining reply.
                                deletedComment.setCommentContent("");
                                if (index >= 0) {
                                    // The row is dropped only when no reply user is left on it; a
                                    // row that still previews a reply stays and is redrawn in
                                    // place.
                                    if (TextUtils.isEmpty(deletedComment.getReplyUserId())) {
                                        comments.remove(deletedComment);
                                        commentAdapter.notifyItemRemoved(index);
                                    } else {
                                        commentAdapter.notifyItemChanged(index);
                                    }
                                }
                            }
                        }
                    }
                    PostDetail postDetail = activity.postDetail;
                    // The count is lowered only for the loaded detail of the same post and never
                    // below zero: a count of 1 becomes 0, and a count of 0 is left alone. This
                    // runs whether or not a matching row was found.
                    if (postDetail != null && Objects.equals(postDetail.getPostId(), pair.getFirst()) && postDetail.getCommentCount() > 0) {
                        postDetail.setCommentCount(postDetail.getCommentCount() - 1);
                        activity.refreshCommentCount();
                        RecyclerView.Adapter headerAdapter = activity.headerAdapter;
                        if (headerAdapter != null) {
                            // After the activity updates its own count view, the header adapter is
                            // rebound in full.
                            headerAdapter.notifyDataSetChanged();
                        }
                    }
                }
                return;
            }
            case 6: {
                PostDetail postDetail = activity.postDetail;
                // The follow request is sent only when the shown post has a non-empty author id;
                // before the detail loads, the event does nothing.
                if (!TextUtils.isEmpty(postDetail != null ? postDetail.getUserId() : null)) {
                    PostViewModel postViewModel = activity.getViewModel();
                    PostDetail authorDetail = activity.postDetail;
                    String authorId = authorDetail != null ? authorDetail.getUserId() : null;
                    // UserFollowResultHandler is given the activity so that the request's outcome
                    // can reach it.
                    UserFollowResultHandler userCallback = new UserFollowResultHandler(activity);
                    JSONObject jSONObject = new JSONObject();
                    // JSONObject.put declares the checked JSONException, which sneakyThrow
                    // rethrows as is instead of wrapping it.
                    try {
                        jSONObject.put("userId", authorId);
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                    // The coroutine runs in the view model's scope, so it is cancelled when that
                    // view model is cleared rather than when this activity stops.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(postViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new FollowUserRequest(postViewModel, jSONObject, userCallback, null));
                }
                return;
            }
            case 5: {
                // Any value triggers a full reload of the current post by its id; the value itself
                // is not read.
                PostViewModel postViewModel = activity.getViewModel();
                String postId = activity.postId;
                postViewModel.loadPost(postId);
                return;
            }
            case 4: {
                // A null event is ignored. Otherwise the stored like flag is overwritten first and
                // then read back, so the branch taken depends on the new state, not the old one.
                PostLikeChanged postLikeChanged = (PostLikeChanged) object;
                if (postLikeChanged != null) {
                    PostDetail likedDetail = activity.postDetail;
                    if (likedDetail != null) {
                        likedDetail.setPostLike(postLikeChanged.isPostLike);
                    }
                    PostDetail stateDetail = activity.postDetail;
                    boolean liked = stateDetail != null ? Objects.equals(stateDetail.isPostLike(), Boolean.TRUE) : false;
                    String likeType = postLikeChanged.type;
                    // On a like, a first like adds one to the total, while switching reaction type
                    // keeps the total and moves one from the old type's sub-count to the new
                    // type's. Example: total 3 with a=2, b=1 and stored type b, then event type a:
                    // b drops to 0, the total stays 3 and a rises to 3.
                    if (liked) {
                        PostDetail typeDetail = activity.postDetail;
                        // An empty stored type means no reaction was held before, so this is a new
                        // like; a null likeCount counts as 0, so it becomes 1.
                        if (TextUtils.isEmpty(typeDetail != null ? typeDetail.getPostLikeType() : null)) {
                            PostDetail countDetail = activity.postDetail;
                            if (countDetail != null) {
                                Integer likeCount = countDetail.getLikeCount();
                                countDetail.setLikeCount((likeCount != null ? likeCount : 0) + 1);
                            }
                        } else {
                            // switching reaction: take one away from the previous type
                            PostDetail listDetail = activity.postDetail;
                            if (listDetail != null) {
                                PostLike previousLike;
                                List<PostLike> likeList = listDetail.getLikeList();
                                if (likeList == null) {
                                    previousLike = null;
                                } else {
                                    // Finds the entry of the previously stored type; currentDetail
                                    // is read again on each step but is the same object each time.
                                    Iterator<PostLike> iterator = likeList.iterator();
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            previousLike = null;
                                            break;
                                        }
                                        PostLike candidate = iterator.next();
                                        String candidateType = candidate.getLikeType();
                                        PostDetail currentDetail = activity.postDetail;
                                        if (Objects.equals(candidateType, currentDetail != null ? currentDetail.getPostLikeType() : null)) {
                                            previousLike = candidate;
                                            break;
                                        }
                                    }
                                }
                                // Sub-counts never go below zero, and a missing entry is skipped.
                                if (previousLike != null && previousLike.getLikeSubCount() > 0) {
                                    previousLike.setLikeSubCount(previousLike.getLikeSubCount() - 1);
                                }
                            }
                        }
                        // The new type is stored only after the old type's entry was looked up,
                        // because that lookup compares against the stored value.
                        PostDetail newTypeDetail = activity.postDetail;
                        if (newTypeDetail != null) {
                            newTypeDetail.setPostLikeType(likeType);
                        }
                        PostLike postLike;
                        PostDetail searchDetail = activity.postDetail;
                        if (searchDetail == null) {
                            postLike = null;
                        } else {
                            List<PostLike> likeList = searchDetail.getLikeList();
                            if (likeList == null) {
                                postLike = null;
                            } else {
                                // Searches for the entry of the new type. When none exists, a
                                // fresh entry with count 1 is appended; otherwise its sub-count
                                // grows by one.
                                Iterator<PostLike> iterator = likeList.iterator();
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        postLike = null;
                                        break;
                                    }
                                    PostLike candidate = iterator.next();
                                    if (Objects.equals(candidate.getLikeType(), likeType)) {
                                        postLike = candidate;
                                        break;
                                    }
                                }
                            }
                        }
                        if (postLike == null) {
                            PostDetail emptyDetail = activity.postDetail;
                            // A null like list is replaced with an empty ArrayList before anything
                            // is appended.
                            if ((emptyDetail != null ? emptyDetail.getLikeList() : null) == null) {
                                PostDetail initDetail = activity.postDetail;
                                if (initDetail != null) {
                                    initDetail.setLikeList(new ArrayList<>());
                                }
                            }
                            List<PostLike> list = null;
                            Object mutableList = null;
                            PostDetail addDetail = activity.postDetail;
                            if (addDetail != null) {
                                list = addDetail.getLikeList();
                            }
                            // TypeIntrinsics.isMutableList rejects lists that Kotlin marks as
                            // read-only, so the add happens only on a list that accepts it; an
                            // ArrayList passes.
                            if (TypeIntrinsics.isMutableList(list)) {
                                mutableList = list;
                            }
                            if (mutableList != null) {
                                list.add(new PostLike(likeType, 1));
                            }
                        } else {
                            postLike.setLikeSubCount(postLike.getLikeSubCount() + 1);
                        }
                    } else {
                        // On an unlike, the total falls by one, with a null likeCount treated as 1
                        // so that it becomes 0. The entry lowered is the one of the event's type,
                        // not of the stored type.
                        PostDetail countDetail = activity.postDetail;
                        if (countDetail != null) {
                            Integer likeCount = countDetail.getLikeCount();
                            countDetail.setLikeCount((likeCount != null ? likeCount : 1) - 1);
                        }
                        PostLike removedLike;
                        PostDetail listDetail = activity.postDetail;
                        if (listDetail == null) {
                            removedLike = null;
                        } else {
                            List<PostLike> likeList = listDetail.getLikeList();
                            if (likeList == null) {
                                removedLike = null;
                            } else {
                                Iterator<PostLike> iterator = likeList.iterator();
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        removedLike = null;
                                        break;
                                    }
                                    PostLike candidate = iterator.next();
                                    if (Objects.equals(candidate.getLikeType(), likeType)) {
                                        removedLike = candidate;
                                        break;
                                    }
                                }
                            }
                        }
                        // The matching entry's sub-count drops by one but never below zero. The
                        // stored type is then cleared to empty, so the next like counts as a first
                        // like.
                        if (removedLike != null && removedLike.getLikeSubCount() > 0) {
                            removedLike.setLikeSubCount(removedLike.getLikeSubCount() - 1);
                        }
                        PostDetail postDetail = activity.postDetail;
                        if (postDetail != null) {
                            postDetail.setPostLikeType("");
                        }
                    }
                    // Runs after both branches have updated the model, so the activity redraws
                    // from the changed detail.
                    activity.refreshLikeCount();
                }
                return;
            }
            case 3: {
                // The pair carries a source tag first and a value second; for tags other than
                // "post", the value is checked for being a CommentItem.
                Pair pair = (Pair) object;
                // The page's own comment or reply (tagged "post", CommentResultHandler) is already in
                // its list: it only raises the count. Every other tag is treated as a possible
                // comment on this screen.
                PostDetail shownDetail = activity.postDetail;
                if (Objects.equals(pair.getFirst(), "post") && shownDetail != null) {
                    shownDetail.setCommentCount(shownDetail.getCommentCount() + 1);
                    activity.refreshCommentCount();
                }
                // For other tags, a value that is not a CommentItem, or one without a comment,
                // yields a null post id. That matches only when no detail is loaded, and in that
                // case no count changes and the adapter path below finds no item.
                if (!Objects.equals(pair.getFirst(), "post")) {
                    PostDetail currentDetail = activity.postDetail;
                    String currentPostId = currentDetail != null ? currentDetail.getPostId() : null;
                    Object value = pair.getSecond();
                    boolean isCommentItem = value instanceof CommentItem;
                    CommentItem addedItem = isCommentItem ? (CommentItem) value : null;
                    Comment addedComment;
                    String commentPostId;
                    if (addedItem != null && (addedComment = addedItem.comment) != null) {
                        commentPostId = addedComment.getPostId();
                    } else {
                        commentPostId = null;
                    }
                    if (Objects.equals(currentPostId, commentPostId)) {
                        CommentAdapter commentAdapter;
                        PostDetail postDetail = activity.postDetail;
                        if (postDetail != null) {
                            postDetail.setCommentCount(postDetail.getCommentCount() + 1);
                            activity.refreshCommentCount();
                        }
                        if ((commentAdapter = activity.commentAdapter) != null) {
                            Comment parent;
                            CommentItem commentItem = isCommentItem ? (CommentItem) value : null;
                            if (commentItem != null) {
                                CommentReply commentReply = commentItem.reply;
                                ArrayList<Comment> comments = commentAdapter.comments;
                                // An item with neither reply object is either a reply held in the
                                // comment's own reply fields or a new top-level comment, decided
                                // by whether replyUserId is set.
                                if (commentReply == null && commentItem.replyReply == null) {
                                    // A reply held in the comment updates the existing row with
                                    // the same comment id: moreReplyCount rises by one and the
                                    // row's preview fields are overwritten with this reply.
                                    if (commentItem.comment.getReplyUserId() != null) {
                                        Iterator<Comment> iterator = comments.iterator();
                                        while (true) {
                                            if (!iterator.hasNext()) {
                                                parent = null;
                                                break;
                                            }
                                            parent = iterator.next();
                                            if (Objects.equals(parent.getCommentId(), commentItem.comment.getCommentId())) {
                                                break;
                                            }
                                        }
                                        if (parent != null) {
                                            parent.setMoreReplyCount(parent.getMoreReplyCount() + 1);
                                            if (commentItem.replyReply == null) {
                                                parent.setReplyId(commentItem.comment.getReplyId());
                                                parent.setReplyUserId(commentItem.comment.getReplyUserId());
                                                parent.setReplyUserNickName(commentItem.comment.getReplyUserNickName());
                                                parent.setReplyUserAvatarUrl(commentItem.comment.getReplyUserAvatarUrl());
                                                parent.setReplyContent(commentItem.comment.getReplyContent());
                                            }
                                            commentAdapter.notifyItemChanged(comments.indexOf(parent));
                                        }
                                    } else {
                                        // A new top-level comment is inserted at position 0, the
                                        // top of the list.
                                        comments.add(0, commentItem.comment);
                                        commentAdapter.notifyItemInserted(0);
                                    }
                                } else {
                                    // Replies given as reply or replyReply objects update the
                                    // parent row found by comment id, so commentItem.comment must
                                    // be non-null here.
                                    Iterator<Comment> iterator = comments.iterator();
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            parent = null;
                                            break;
                                        }
                                        parent = iterator.next();
                                        if (Objects.equals(parent.getCommentId(), commentItem.comment.getCommentId())) {
                                            break;
                                        }
                                    }
                                    if (parent != null) {
                                        parent.setMoreReplyCount(parent.getMoreReplyCount() + 1);
                                        // Only a direct reply replaces the row's preview. Reply is
                                        // non-null here because this branch is entered only when
                                        // reply or replyReply is set. A reply to a reply only
                                        // raises moreReplyCount.
                                        if (commentItem.replyReply == null) {
                                            CommentReply reply = commentItem.reply;
                                            parent.setReplyId(reply.getReplyId());
                                            reply = commentItem.reply;
                                            parent.setReplyUserId(reply.getReplyUserId());
                                            reply = commentItem.reply;
                                            parent.setReplyUserNickName(reply.getReplyUserNickName());
                                            reply = commentItem.reply;
                                            parent.setReplyUserAvatarUrl(reply.getReplyUserAvatarUrl());
                                            reply = commentItem.reply;
                                            parent.setReplyContent(reply.getReplyContent());
                                        }
                                        // When the parent is not in the loaded list, the adapter
                                        // is left untouched, though the comment count above was
                                        // still raised.
                                        commentAdapter.notifyItemChanged(comments.indexOf(parent));
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                // The value is a user whose profile changed. Each row showing that user as
                // commenter or as previewed reply author gets the new nickname and avatar.
                User user = (User) object;
                CommentAdapter commentAdapter = activity.commentAdapter;
                if (commentAdapter != null) {
                    User.Data data = user.getData();
                    User.UserInfo userInfo = data != null ? data.getUserInfo() : null;
                    ArrayList<Comment> comments = commentAdapter.comments;
                    int index = 0;
                    int size = comments.size();
                    // A row where the user is both commenter and reply author is notified twice.
                    // The "user_change" payload is passed to the adapter's payload bind, so the
                    // row can be rebound partially.
                    while (index < size) {
                        Comment comment = comments.get(index);
                        if (Objects.equals(comment.getCommentUserId(), userInfo != null ? userInfo.getUserId() : null)) {
                            comments.get(index).setCommentUserNickName(userInfo != null ? userInfo.getNickName() : null);
                            comments.get(index).setCommentUserAvatarUrl(userInfo != null ? userInfo.getAvatarUrl() : null);
                            commentAdapter.notifyItemChanged(index, "user_change");
                        }
                        if (Objects.equals(comments.get(index).getReplyUserId(), userInfo != null ? userInfo.getUserId() : null)) {
                            comments.get(index).setReplyUserNickName(userInfo != null ? userInfo.getNickName() : null);
                            comments.get(index).setReplyUserAvatarUrl(userInfo != null ? userInfo.getAvatarUrl() : null);
                            commentAdapter.notifyItemChanged(index, "user_change");
                        }
                        ++index;
                    }
                }
                PostDetail postDetail = activity.postDetail;
                if (postDetail != null) {
                    User.Data data = user.getData();
                    User.UserInfo userInfo;
                    String changedUserId;
                    if (data != null && (userInfo = data.getUserInfo()) != null) {
                        changedUserId = userInfo.getUserId();
                    } else {
                        changedUserId = null;
                    }
                    // The post header takes the new name and avatar only if the changed user is
                    // the author; missing data or userInfo gives a null id, which does not match a
                    // loaded author that has an id.
                    if (Objects.equals(postDetail.getUserId(), changedUserId)) {
                        User.Data nickData = user.getData();
                        User.UserInfo nickInfo;
                        String nickName;
                        if (nickData != null && (nickInfo = nickData.getUserInfo()) != null) {
                            nickName = nickInfo.getNickName();
                        } else {
                            nickName = null;
                        }
                        postDetail.setUserNickName(nickName);
                        String avatarUrl = null;
                        User.Data avatarData = user.getData();
                        if (avatarData != null) {
                            User.UserInfo avatarInfo = avatarData.getUserInfo();
                            if (avatarInfo != null) {
                                avatarUrl = avatarInfo.getAvatarUrl();
                            }
                        }
                        postDetail.setUserAvatarUrl(avatarUrl);
                    }
                    // The follow state is applied again, and the first detail item is rebound with
                    // the "update_user_info" payload, even when the author did not change.
                    PostDetail followDetail = activity.postDetail;
                    if (followDetail != null) {
                        activity.updateFollowState(followDetail.getHasFollow());
                    }
                    PostDetailAdapter postDetailAdapter = activity.detailAdapter;
                    if (postDetailAdapter != null && !postDetailAdapter.items.isEmpty()) {
                        postDetailAdapter.notifyItemChanged(0, "update_user_info");
                    }
                }
                return;
            }
            case 1: {
                CommentItem commentItem = (CommentItem) object;
                CommentAdapter commentAdapter = activity.commentAdapter;
                // A null adapter or null item ends the handler; commentItem.comment is read
                // without a check and must be set.
                if (commentAdapter == null || commentItem == null) {
                    return;
                }
                ArrayList<Comment> comments = commentAdapter.comments;
                Iterator<Comment> iterator = comments.iterator();
                Comment likedComment;
                // A like on a comment that is not in the loaded list is dropped, because the
                // handler returns when the search runs out.
                while (true) {
                    if (!iterator.hasNext()) {
                        return;
                    }
                    likedComment = iterator.next();
                    if (Objects.equals(likedComment.getCommentId(), commentItem.comment.getCommentId())) {
                        break;
                    }
                }
                // The flag and the count are both copied from the event rather than incremented,
                // so a repeated event gives the same result.
                likedComment.setCommentLike(commentItem.comment.isCommentLike());
                likedComment.setCommentLikeCount(commentItem.comment.getCommentLikeCount());
                commentAdapter.notifyItemChanged(comments.indexOf(likedComment));
                return;
            }
            case 0: {
                Post post = (Post) object;
                // The value is an edited post; only an edit of the shown post reloads it through
                // the view model, as case 5 does.
                if (Objects.equals(post.getPostId(), activity.postId)) {
                    PostViewModel postViewModel = activity.getViewModel();
                    String postId = activity.postId;
                    postViewModel.loadPost(postId);
                }
            }
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the unchecked cast is erased, so
        // the original exception leaves unchanged. The RuntimeException return type lets callers
        // write throw sneakyThrow(e), although the method never returns.
        throw (T) thrown;
    }
}

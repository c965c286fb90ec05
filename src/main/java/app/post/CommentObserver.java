/*
 * Reacts to LiveData values on a comment screen, with one class serving several observers picked
 * by the kind passed at construction. Kind 0 takes a User and copies that user's nickname and
 * avatar URL into each comment, reply and reply-to-reply in the activity's adapter whose user id
 * matches, then refreshes the affected rows with the "user_change" payload. Kind 1 takes a Pair of
 * post id and item id and, when the post is the activity's own, marks the first matching item
 * deleted. Any other kind asks the activity's edit layout to update its login views.
 */
package app.post;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.garlavio.data.CommentReply;
import com.garlavio.data.ReplyReply;
import com.garlavio.data.User;
import com.garlavio.post.pages.CommentActivity;
import com.garlavio.post.views.PostEditTextLayout;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import app.interaction.CommentItem;

import app.post.ui.CommentAdapter2;

import java.util.Iterator;
import java.util.List;

/**
 * kind selects the branch in onChanged and is fixed for the observer's life; activity is read on
 * every change for its adapter, post id and binding.
 */
public final class CommentObserver implements Observer {
    public final int kind;
    public final CommentActivity activity;

    public CommentObserver(CommentActivity commentActivity, int i) {
        this.kind = i;
        this.activity = commentActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                User user = (User) obj;
                int DEFAULT_INDEX = CommentActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                CommentAdapter2 commentAdapter2 = this.activity.adapter;
                // The adapter can be null before the list is set up; the change is then dropped.
                if (commentAdapter2 != null) {
                    User.Data data = user.getData();
                    // A User with no data leaves userInfo null, so any item whose user id is also
                    // null matches and gets a null nickname and avatar.
                    User.UserInfo userInfo = data != null ? data.getUserInfo() : null;
                    List<CommentItem> list = commentAdapter2.comments;
                    int size = list.size();
                    // Loops by index, not by iterator, so the row position i can be passed to
                    // refreshItem.
                    for (int i = 0; i < size; i++) {
                        CommentItem commentItem = list.get(i);
                        boolean z = false;
                        if (Intrinsics.areEqual(commentItem.comment.getCommentUserId(), userInfo != null ? userInfo.getUserId() : null)) {
                            commentItem.comment.setCommentUserNickName(userInfo != null ? userInfo.getNickName() : null);
                            commentItem.comment.setCommentUserAvatarUrl(userInfo != null ? userInfo.getAvatarUrl() : null);
                            z = true;
                        }
                        CommentReply commentReply = commentItem.reply;
                        if (commentReply != null) {
                            // A reply author match updates the reply's own name and avatar fields,
                            // apart from the top comment's fields.
                            if (Intrinsics.areEqual(commentReply.getReplyUserId(), userInfo != null ? userInfo.getUserId() : null)) {
                                commentReply.setReplyUserNickName(userInfo != null ? userInfo.getNickName() : null);
                                commentReply.setReplyUserAvatarUrl(userInfo != null ? userInfo.getAvatarUrl() : null);
                                commentAdapter2.refreshItem(i, "user_change");
                                z = true;
                            }
                        }
                        ReplyReply replyReply2 = commentItem.replyReply;
                        if (replyReply2 != null) {
                            if (Intrinsics.areEqual(replyReply2.getMoreReplyUserId(), userInfo != null ? userInfo.getUserId() : null)) {
                                replyReply2.setMoreReplyUserNickName(userInfo != null ? userInfo.getNickName() : null);
                                replyReply2.setMoreReplyUserAvatarUrl(userInfo != null ? userInfo.getAvatarUrl() : null);
                                commentAdapter2.refreshItem(i, "user_change");
                                z = true;
                            }
                        }
                        // Any item whose position is not -1 is refreshed even when no id matched.
                        if (commentItem.position != -1) {
                            z = true;
                        }
                        if (z) {
                            commentAdapter2.refreshItem(i, "user_change");
                        }
                    }
                    return;
                }
                return;
            case 1:
                Pair pair = (Pair) obj;
                int DEFAULT_INDEX2 = CommentActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Pairs for other posts are ignored; the first element is compared with equals
                // against this activity's postId.
                if (Intrinsics.areEqual(pair.getFirst(), this.activity.postId)) {
                    CommentAdapter2 commentAdapter22 = this.activity.adapter;
                    if (commentAdapter22 != null) {
                        Object obj2 = pair.getSecond();
                        // The second element is cast to String, so a non-String there throws
                        // ClassCastException; a null or empty id does nothing.
                        if (!TextUtils.isEmpty((String) obj2)) {
                            Iterator it = commentAdapter22.comments.iterator();
                            // Each item is checked in order: reply-to-reply id, then reply id,
                            // then comment id. The first item matching any of them is marked
                            // deleted and the scan stops, so later items with the same id are left
                            // as they are.
                            while (it.hasNext()) {
                                CommentItem commentItem2 = (CommentItem) it.next();
                                ReplyReply replyReply3 = commentItem2.replyReply;
                                if (replyReply3 != null && Intrinsics.areEqual(obj2, replyReply3.getMoreReplyId())) {
                                    commentAdapter22.markDeleted(commentItem2);
                                    return;
                                }
                                CommentReply commentReply2 = commentItem2.reply;
                                if (commentReply2 != null && Intrinsics.areEqual(obj2, commentReply2.getReplyId())) {
                                    commentAdapter22.markDeleted(commentItem2);
                                    return;
                                } else if (Intrinsics.areEqual(obj2, commentItem2.comment.getCommentId())) {
                                    commentAdapter22.markDeleted(commentItem2);
                                    return;
                                }
                            }
                        }
                    }
                    return;
                }
                return;
            case 2:
                User user2 = (User) obj;
                int DEFAULT_INDEX3 = CommentActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The User value is not read; its arrival alone triggers the login visibility
                // update, as the Integer does in the default branch.
                PostEditTextLayout postEditTextLayout = (PostEditTextLayout) this.activity.getBinding().editLayout;
                postEditTextLayout.updateLoginVisibility();
                return;
            default:
                Integer num = (Integer) obj;
                int DEFAULT_INDEX4 = CommentActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                PostEditTextLayout postEditTextLayout2 = (PostEditTextLayout) this.activity.getBinding().editLayout;
                postEditTextLayout2.updateLoginVisibility();
                return;
        }
    }
}

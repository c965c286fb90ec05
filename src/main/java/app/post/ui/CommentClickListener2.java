/*
 * Handles the taps on a comment row, and the type given at construction picks the action. Type 0
 * opens the comment page and tracks the tap. Type 1 hands the comment to the adapter's like
 * callback. Type 2 hands it to the reply callback along with its list index. Any other value opens
 * the comment page, but only for replies. Each branch takes the Comment from the clicked view's
 * tag and skips its action when there is none. The adapter's activity, postId, comment list and
 * callbacks are read when the tap happens.
 */
package app.post.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.analytics.EventParamCollector;
import app.logging.SignInNavigator;
import app.tracking.Analytics;
import com.garlavio.data.Comment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class CommentClickListener2 implements View.OnClickListener {
    public final int type;
    public final CommentAdapter owner;

    public CommentClickListener2(CommentAdapter commentAdapter, int n10) {
        this.type = n10;
        this.owner = commentAdapter;
    }

    @Override
    public final void onClick(View view) {
        Comment comment = null;
        CommentAdapter commentAdapter = this.owner;
        // Values other than 0, 1 and 2 all fall to the default branch.
        switch (this.type) {
            case 0: {
                Object tag = view.getTag();
                // comment is still null at this point, so a missing tag or a tag that is not a
                // Comment leaves tagged null.
                Comment tagged = tag instanceof Comment ? (Comment) tag : comment;
                if (tagged != null) {
                    String commentId = tagged.getCommentId();
                    // Passes the tagged comment object itself, where the default branch passes
                    // null in that slot.
                    SignInNavigator.openComment(commentAdapter.activity, commentId, tagged, commentAdapter.postId, false, null, 48);
                    Analytics.track("Postpage_morecomment_click");
                }
                // Sensors click tracking runs whether or not a comment was found, in every branch.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                Object tag = view.getTag();
                if (tag instanceof Comment) {
                    comment = (Comment) tag;
                }
                if (comment != null) {
                    commentAdapter.likeListener.invoke(comment);
                    EventParamCollector.logEvent(new Bundle(), "Comment_like_click");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 2: {
                Object tag = view.getTag();
                if (tag instanceof Comment) {
                    comment = (Comment) tag;
                }
                if (comment != null) {
                    // indexOf returns -1 when the comment is no longer in the adapter's list, and
                    // that -1 is still handed to the reply callback.
                    Integer index = commentAdapter.comments.indexOf(comment);
                    commentAdapter.replyListener.invoke(comment, index);
                    EventParamCollector.logEvent(new Bundle(), "Comment_reply_click");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                Object tag = view.getTag();
                if (tag instanceof Comment) {
                    comment = (Comment) tag;
                }
                // only replies (comments with a reply user) open the comment page here
                if (comment != null && !TextUtils.isEmpty(comment.getReplyUserId())) {
                    String commentId = comment.getCommentId();
                    SignInNavigator.openComment(commentAdapter.activity, commentId, null, commentAdapter.postId, false, null, 52);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}

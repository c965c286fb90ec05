/*
 * Handles clicks on a comment row, with the listener's type, set at construction, choosing the
 * action. Each branch re-reads the holder's current position and looks the item up in the
 * adapter's comments list, so the action follows whatever item the row holds now. Type 0 asks the
 * comment screen to load more replies and type 2 opens a reply. Every other type toggles the
 * expanded text state and refreshes the row with the "read_more" payload.
 */
package app.post.ui;

import android.os.Bundle;
import android.view.View;

import com.garlavio.data.Comment;
import com.garlavio.data.CommentReply;
import com.garlavio.data.ReplyReply;
import com.garlavio.post.pages.CommentActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import app.listeners.CommentActionListener;
import app.interaction.CommentItem;
import app.analytics.EventParamCollector;

public final class CommentClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0, 1 and 2 have their own cases, and any other value runs the
     * default, which repeats case 1.
     */
    public final int type;
    public final CommentViewHolder holder;
    public final CommentAdapter2 adapter;

    public CommentClickListener3(CommentViewHolder commentViewHolder, CommentAdapter2 commentAdapter, int type) {
        this.type = type;
        this.holder = commentViewHolder;
        this.adapter = commentAdapter;
    }

    @Override
    public final void onClick(View view) {
        CommentAdapter2 commentAdapter = this.adapter;
        CommentViewHolder commentViewHolder = this.holder;
        switch (this.type) {
            case 0:
                // A position of -1, or one at or past the list end, means no item backs the row
                // any more, so nothing happens apart from the tracking call below.
                int position = commentViewHolder.getPosition();
                if (position >= 0) {
                    List list = commentAdapter.comments;
                    if (position < list.size()) {
                        CommentItem commentItem = (CommentItem) list.get(position);
                        CommentActionListener listener = commentAdapter.listener;
                        ((CommentActivity) listener.activity).loadMoreReplies(commentItem, true);
                        break;
                    }
                }
                break;
            case 1:
                int position2 = commentViewHolder.getPosition();
                if (position2 < 0 || position2 >= commentAdapter.comments.size()) {
                    break;
                }
                CommentItem commentItem2 = commentAdapter.comments.get(position2);
                // The most nested level that is set wins: the reply to a reply first, then the
                // reply. Only when both are null is the top-level comment toggled, so that field
                // must then be non-null.
                if (commentItem2.replyReply != null || commentItem2.reply != null) {
                    ReplyReply replyReply = commentItem2.replyReply;
                    if (replyReply != null) {
                        replyReply.setShowAll(!replyReply.isShowAll());
                    } else {
                        CommentReply commentReply = commentItem2.reply;
                        if (commentReply != null) {
                            commentReply.setShowAll(!commentReply.isShowAll());
                        }
                    }
                } else {
                    Comment comment = commentItem2.comment;
                    comment.setShowAll(!comment.isShowAll());
                }
                // The "read_more" payload lets the adapter refresh just the expanded text instead
                // of rebinding the whole row.
                commentAdapter.notifyItemChanged(position2, "read_more");
                break;
            case 2:
                int position3 = commentViewHolder.getPosition();
                if (position3 >= 0) {
                    List list2 = commentAdapter.comments;
                    if (position3 < list2.size()) {
                        CommentItem commentItem3 = (CommentItem) list2.get(position3);
                        commentAdapter.listener.onReplyClick(commentItem3);
                        EventParamCollector.logEvent(new Bundle(), "Comment_reply_click");
                        break;
                    }
                }
                break;
            default:
                int position4 = commentViewHolder.getPosition();
                if (position4 < 0 || position4 >= commentAdapter.comments.size()) {
                    break;
                }
                CommentItem commentItem4 = commentAdapter.comments.get(commentViewHolder.getPosition());
                if (commentItem4.replyReply != null || commentItem4.reply != null) {
                    ReplyReply replyReply2 = commentItem4.replyReply;
                    if (replyReply2 != null) {
                        replyReply2.setShowAll(!replyReply2.isShowAll());
                    } else {
                        CommentReply commentReply2 = commentItem4.reply;
                        if (commentReply2 != null) {
                            commentReply2.setShowAll(!commentReply2.isShowAll());
                        }
                    }
                } else {
                    Comment comment2 = commentItem4.comment;
                    comment2.setShowAll(!comment2.isShowAll());
                }
                commentAdapter.notifyItemChanged(position4, "read_more");
                break;
        }
        // Runs after every branch, including the early breaks for stale positions, so each click
        // is reported exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

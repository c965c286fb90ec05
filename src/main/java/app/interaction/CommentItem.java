/*
 * Holds one row of a comment thread: the top comment, an optional reply and reply-to-reply, and a
 * nesting depth. Its selection and draft state start as false and null.
 */
package app.interaction;

import kotlin.jvm.internal.Intrinsics;

import com.garlavio.data.Comment;
import com.garlavio.data.CommentReply;
import com.garlavio.data.ReplyReply;

public final class CommentItem {
    public final int position;
    public boolean selected;
    public int depth;
    public String draft;
    public Comment comment;
    public CommentReply reply;
    public ReplyReply replyReply;

    /**
     * Bit 2 nulls the reply, bit 4 nulls the reply-to-reply, bit 8 makes position -1 instead of 0,
     * and bit 16 forces depth 0. For example, mask 6 keeps the given depth and position 0 but
     * drops both replies.
     */
    public CommentItem(Comment comment, CommentReply commentReply, ReplyReply replyReply, int depth, int mask) {
        // Bits in mask select the default values of the optional arguments.
        CommentReply resolvedReply = (mask & 2) != 0 ? null : commentReply;
        ReplyReply resolvedReplyReply = (mask & 4) != 0 ? null : replyReply;
        int resolvedPosition = (mask & 8) != 0 ? -1 : 0;
        int resolvedDepth = (mask & 16) != 0 ? 0 : depth;
        Intrinsics.checkNotNullParameter(comment, "comment");
        this.comment = comment;
        this.reply = resolvedReply;
        this.replyReply = resolvedReplyReply;
        this.position = resolvedPosition;
        this.depth = resolvedDepth;
    }
}

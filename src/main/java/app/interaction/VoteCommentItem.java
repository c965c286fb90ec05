package app.interaction;

import kotlin.jvm.internal.Intrinsics;

import com.garlavio.data.VoteComment;

public final class VoteCommentItem {
    public final int position;
    public boolean selected;
    public int depth;
    public String draft;
    public VoteComment comment;

    public VoteComment replyComment;
    /** Id of the comment a reply sent from the input answers; set when the reply is sent. */
    public String replyCommentId;

    /**
     * Mask bit 2 drops the reply and bit 8 resets depth to 0.
     */
    public VoteCommentItem(VoteComment voteComment, VoteComment reply, int depth, int mask) {
        // Bits in mask select the default values of the optional arguments.
        VoteComment resolvedReply = (mask & 2) != 0 ? null : reply;
        int resolvedDepth = (mask & 8) != 0 ? 0 : depth;
        Intrinsics.checkNotNullParameter(voteComment, "comment");
        this.comment = voteComment;
        this.replyComment = resolvedReply;
        // Unlike CommentItem, no mask bit chooses the position, so it is always -1.
        this.position = -1;
        this.depth = resolvedDepth;
    }

    /** A top-level comment at depth 0. */
    public VoteCommentItem(VoteComment voteComment) {
        this(voteComment, null, 0, 10);
    }

    /** A reply under voteComment, at depth 0. */
    public VoteCommentItem(VoteComment voteComment, VoteComment reply) {
        this(voteComment, reply, 0, 8);
    }
}

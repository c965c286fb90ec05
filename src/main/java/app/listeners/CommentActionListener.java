package app.listeners;

import app.interaction.CommentItem;
import app.metronome.ui.PopupDialog;

import com.garlavio.post.pages.CommentActivity;
import com.garlavio.post.views.PostEditTextLayout;

/**
 * What a comment list hands its clicks and popups: the screen showing the comments (a post page
 * or a comment page), which of the two it is (kind 21 the comment page), and
 * the comment or the list the action is about. On the comment page's list (kind 22) replying to a
 * row puts the comment box on it and marks it as the one replied to, and a long press on one's own
 * comment opens that comment's menu (delete).
 */
public final class CommentActionListener {
    public final Object target;
    // the screen under the name the comment page's row listeners read
    public final Object activity;
    public final int kind;
    public final Object payload;

    public CommentActionListener(Object target, int kind, Object payload) {
        this.target = target;
        this.activity = target;
        this.kind = kind;
        this.payload = payload;
    }

    public void onReplyClick(CommentItem item) {
        CommentActivity page = (CommentActivity) this.target;
        CommentActivity.updateReplyingState(page, item);
        ((PostEditTextLayout) page.getBinding().image).bindComment(item, false);
    }

    /** The reply prompt under a reply (the signed-in user's avatar row) replies to that reply. */
    public void openReply(CommentItem item) {
        onReplyClick(item);
    }

    public void onCommentLongClick(CommentItem item) {
        CommentActivity page = (CommentActivity) this.target;
        new PopupDialog(page, new CommentActionListener(page, 21, item)).show();
    }
}

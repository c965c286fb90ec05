/*
 * Handles long presses on comment rows by reading the CommentItem stored in the pressed view's
 * tag. For the user's own comments it passes the item to the adapter's listener. Both type
 * branches do the same thing.
 */
package app.post.ui;

import android.view.View;

import app.interaction.CommentItem;

public final class CommentLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final CommentAdapter2 adapter;

    public CommentLongClickListener(CommentAdapter2 commentAdapter, int type) {
        this.type = type;
        this.adapter = commentAdapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                CommentAdapter2 commentAdapter = this.adapter;
                Object tag = view.getTag();
                // A missing tag, or one of another type, yields null and the press is ignored.
                CommentItem commentItem = tag instanceof CommentItem ? (CommentItem) tag : null;
                if (commentItem != null && CommentAdapter2.isOwnComment(commentItem)) {
                    commentAdapter.listener.onCommentLongClick(commentItem);
                }
                // Returning true consumes the long press even when nothing is forwarded, so no
                // ordinary click follows it.
                return true;
            default:
                CommentAdapter2 commentAdapter2 = this.adapter;
                Object tag2 = view.getTag();
                CommentItem commentItem2 = tag2 instanceof CommentItem ? (CommentItem) tag2 : null;
                if (commentItem2 != null && CommentAdapter2.isOwnComment(commentItem2)) {
                    commentAdapter2.listener.onCommentLongClick(commentItem2);
                }
                return true;
        }
    }
}

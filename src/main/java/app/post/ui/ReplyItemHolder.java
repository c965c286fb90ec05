package app.post.ui;

import L1.h0_2;

import android.view.View;

import app.interaction.CommentItem;

public abstract class ReplyItemHolder extends h0_2 {
    /**
     * Fills one row from a comment item. Each subclass reads its own reply fields.
     */
    public abstract void bindData(CommentItem data);

    public ReplyItemHolder(View view) {
        super(view);
    }
}

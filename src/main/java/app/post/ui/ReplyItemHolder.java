/*
 * Base type for comment-list rows that bind themselves from a CommentItem through bindData.
 */
package app.post.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import app.interaction.CommentItem;

public abstract class ReplyItemHolder extends CommentViewHolder {
    public abstract void bindData(CommentItem data);

    public ReplyItemHolder(View view) {
        super(view);
    }
}

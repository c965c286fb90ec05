package app.post.ui;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CommentItemBinding;
import app.interaction.CommentItem;
import android.view.View;

/**
 * Row holder for a comment. The binding's root ConstraintLayout is the item view.
 */
public class CommentViewHolder extends RecyclerView.ViewHolder {
    public final CommentItemBinding binding;

    public CommentViewHolder(CommentItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }

    /** The comment page's rows (CommentAdapter2): their own views, filled by bindData. */
    public CommentViewHolder(View itemView) {
        super(itemView);
        this.binding = null;
    }

    /** Fills a comment page row from its item; each row kind overrides it. */
    public void bindData(CommentItem data) {
    }
}

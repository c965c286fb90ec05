package app.post.ui;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CommentItemBinding;

/**
 * Row holder for a comment. The binding's root ConstraintLayout is the item view.
 */
public final class CommentViewHolder extends RecyclerView.ViewHolder {
    public final CommentItemBinding binding;

    public CommentViewHolder(CommentItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}

package app.post.ui;

import L1.h0_2;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CommentItemBinding;

/**
 * Row holder for a comment. The binding's root ConstraintLayout is the item view.
 */
public final class CommentViewHolder extends h0_2 {
    public final CommentItemBinding binding;

    public CommentViewHolder(CommentItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}

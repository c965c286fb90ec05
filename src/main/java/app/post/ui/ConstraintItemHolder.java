/*
 * Keeps a CommentItemBinding whose ConstraintLayout root becomes the item view. The binding is
 * public, so the click listeners can reach its action button.
 */
package app.post.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CommentItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintItemHolder extends RecyclerView.ViewHolder {

    public final CommentItemBinding binding;

    public ConstraintItemHolder(CommentItemBinding commentItemBinding) {
        super((ConstraintLayout) commentItemBinding.root);
        this.binding = commentItemBinding;
    }
}

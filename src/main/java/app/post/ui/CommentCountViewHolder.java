package app.post.ui;

import app.list.RecyclerHolder;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispatch3.AccountDeleteBinding;

/**
 * Keeps the binding whose root view becomes this row's item view.
 */
public final class CommentCountViewHolder extends RecyclerHolder {
    public final AccountDeleteBinding binding;

    public CommentCountViewHolder(AccountDeleteBinding accountDeleteBinding) {
        super((ConstraintLayout) accountDeleteBinding.root);
        this.binding = accountDeleteBinding;
    }
}

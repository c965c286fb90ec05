/*
 * Holds the comment-count row's binding and hands its root layout to RecyclerView as the item
 * view, so onBindViewHolder can reach the row's child views.
 */
package app.post.ui;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispatch3.AccountDeleteBinding;

public final class CommentCountViewHolder extends RecyclerView.ViewHolder {
    public final AccountDeleteBinding binding;

    public CommentCountViewHolder(AccountDeleteBinding accountDeleteBinding) {
        super((ConstraintLayout) accountDeleteBinding.root);
        this.binding = accountDeleteBinding;
    }
}

/*
 * Wraps an ApiHandle binding as a RecyclerView row, using its root constraint layout as the item
 * view and keeping the binding for later binds.
 */
package app.post.ui;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ApiHandle;

public final class ViewBindingHolder extends RecyclerView.ViewHolder {
    public final ApiHandle binding;

    public ViewBindingHolder(ApiHandle binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}

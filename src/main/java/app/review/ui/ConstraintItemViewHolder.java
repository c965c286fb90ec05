/*
 * Wraps an ApiHandle binding as a RecyclerView row, using its root ConstraintLayout as the item
 * view and keeping the binding so its views stay reachable.
 */
package app.review.ui;

import app.binding.ApiHandle;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintItemViewHolder extends RecyclerView.ViewHolder {
    public final ApiHandle binding;

    public ConstraintItemViewHolder(ApiHandle binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}

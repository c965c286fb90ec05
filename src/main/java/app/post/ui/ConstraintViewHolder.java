/*
 * Holds a FormItemsBinding for a RecyclerView row; the binding's root must be a ConstraintLayout,
 * or the cast throws, and it becomes the item view.
 */
package app.post.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.forms.FormItemsBinding;

public final class ConstraintViewHolder
extends RecyclerView.ViewHolder {
    public final FormItemsBinding binding;

    public ConstraintViewHolder(FormItemsBinding formItemsBinding) {
        super((ConstraintLayout) formItemsBinding.root);
        this.binding = formItemsBinding;
    }
}

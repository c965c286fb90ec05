/*
 * Row holder whose item view is the BindingHolder's container. The container is cast to
 * ConstraintLayout, so any other container type fails here.
 */
package app.course.ui;

import app.binding.BindingHolder;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintViewHolder extends ViewHolder {
    public final BindingHolder binding;

    public ConstraintViewHolder(BindingHolder bindingHolder) {
        super((ConstraintLayout) bindingHolder.container);
        this.binding = bindingHolder;
    }
}

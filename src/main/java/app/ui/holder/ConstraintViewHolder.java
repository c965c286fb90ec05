package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.e1_2;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holder whose root is the binding's ConstraintLayout. The binding is kept for later binds.
 */
public final class ConstraintViewHolder extends RecyclerView.ViewHolder {
    public final e1_2 binding;

    public ConstraintViewHolder(e1_2 binding) {
        super((ConstraintLayout) binding.b);
        this.binding = binding;
    }
}

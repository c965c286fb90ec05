package app.ui.holder;

import recycler.RecyclerHolder;

import androidx.appcompat.widget.e1_2;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holder whose root is the binding's ConstraintLayout. The binding is kept for later binds.
 */
public final class ConstraintViewHolder extends RecyclerHolder {
    public final e1_2 binding;

    public ConstraintViewHolder(e1_2 binding) {
        super((ConstraintLayout) binding.b);
        this.binding = binding;
    }
}

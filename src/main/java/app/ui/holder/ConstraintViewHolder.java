/*
 * RecyclerView holder whose item view is a ConstraintLayout taken from a VoteItemBinding, keeping
 * the binding for later use.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.VoteItemBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {
    public final VoteItemBinding binding;

    public ConstraintViewHolder(VoteItemBinding binding) {
        super((ConstraintLayout) binding.b);
        this.binding = binding;
    }
}

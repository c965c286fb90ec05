package favorite.ui;

import recycler.RecyclerHolder;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.AlbumItemBinding;

/**
 * Keeps the binding so onBindViewHolder can reach the row's child views. The root is the binding's
 * ConstraintLayout.
 */
public final class InstructorViewHolder extends RecyclerHolder {
    public final AlbumItemBinding binding;

    public InstructorViewHolder(AlbumItemBinding binding) {

        super((ConstraintLayout) binding.a);
        this.binding = binding;
    }
}

/*
 * Holds the instructor row binding and gives its root ConstraintLayout to RecyclerView as the item
 * view, so the adapter reaches child views through the binding.
 */
package favorite.ui;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.AlbumItemBinding;

public final class InstructorViewHolder extends RecyclerView.ViewHolder {
    public final AlbumItemBinding binding;

    public InstructorViewHolder(AlbumItemBinding binding) {

        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}

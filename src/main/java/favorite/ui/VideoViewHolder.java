/*
 * Holds the video row binding and gives its root ConstraintLayout to RecyclerView as the item
 * view, so binding code reaches the title, cover, icon and tag row directly.
 */
package favorite.ui;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import shared.FavoriteVideoItemBinding;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final FavoriteVideoItemBinding binding;

    public VideoViewHolder(FavoriteVideoItemBinding binding) {

        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}

/*
 * Holds the row view for one attached goods item and keeps its image-preview binding, so the goods
 * adapter can fill the image, the name and the delete button.
 */
package app.post.ui;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispatch3.ImagePreviewBinding;

public final class AttachedGoodsViewHolder extends RecyclerView.ViewHolder {
    public final ImagePreviewBinding binding;

    public AttachedGoodsViewHolder(ImagePreviewBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}

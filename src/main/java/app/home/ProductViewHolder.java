/*
 * Recycler view holder that keeps an ImagePreviewAssetItemBinding, using its root as the item view
 * so ProductAdapter can reach the image and title.
 */
package app.home;

import dispatch.ImagePreviewAssetItemBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final ImagePreviewAssetItemBinding binding;

    public ProductViewHolder(ImagePreviewAssetItemBinding imagePreviewAssetItemBinding) {
        // The root is cast to ConstraintLayout, so a binding with another root type fails here.
        super((ConstraintLayout) imagePreviewAssetItemBinding.root);
        this.binding = imagePreviewAssetItemBinding;
    }
}

package goods;


import androidx.recyclerview.widget.RecyclerView;

import app.dispatch3.ImagePreviewBinding;

/**
 * A goods tile of the goods picker's grid: picture, name and price.
 */
public final class GoodsGridViewHolder extends RecyclerView.ViewHolder {
    public final ImagePreviewBinding binding;

    public GoodsGridViewHolder(ImagePreviewBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}

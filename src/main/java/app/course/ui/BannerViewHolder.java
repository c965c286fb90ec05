/*
 * Holds one banner row's image binding and uses its root as the item view. It attaches a single
 * click listener, with kind 1 and the adapter, when the holder is created, so rebinding to other
 * positions adds no listeners.
 */
package app.course.ui;

import app.binding.ImageItemBinding2;

import app.clicks.SwitchClickListener;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class BannerViewHolder extends ViewHolder {
    public final ImageItemBinding2 binding;

    public BannerViewHolder(BannerAdapter bannerAdapter, ImageItemBinding2 imageItemBinding2) {
        super(imageItemBinding2.root);
        this.binding = imageItemBinding2;
        imageItemBinding2.root.setOnClickListener(new SwitchClickListener(this, 1, bannerAdapter));
    }
}

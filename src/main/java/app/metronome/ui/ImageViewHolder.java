/*
 * Wraps a binding as a RecyclerView holder. The binding's root becomes the item view and must be a
 * RelativeLayout, and its view field is the ImageView to fill.
 */
package app.metronome.ui;

import app.binding.ApiHandle;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imageView;
    public final ApiHandle binding;

    public ImageViewHolder(ApiHandle binding) {
        super((RelativeLayout) binding.root);
        this.binding = binding;
        this.imageView = (ImageView) binding.view;
    }
}

package photo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ApiHandle;

/**
 * A page of the image preview pager: the root and its zoomable image.
 */
public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final ApiHandle binding;

    public PhotoViewHolder(ApiHandle binding) {
        super((View) binding.root);
        this.binding = binding;
    }
}

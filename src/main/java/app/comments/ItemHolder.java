/*
 * Row holder whose item view is the root LinearLayout of an image preview binding; a long press on
 * that root hands the row's current element to the adapter's callback through
 * ItemLongClickListener.
 */
package app.comments;

import android.widget.LinearLayout;

import app.course.ui.MultiTypeAdapter;

import app.dispatch3.ImagePreviewBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public final ImagePreviewBinding binding;

    public ItemHolder(MultiTypeAdapter multiTypeAdapter, ImagePreviewBinding imagePreviewBinding) {
        super((LinearLayout) imagePreviewBinding.root);
        this.binding = imagePreviewBinding;
        ((LinearLayout) imagePreviewBinding.root).setOnLongClickListener(new ItemLongClickListener(this, multiTypeAdapter));
    }
}

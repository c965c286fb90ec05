/*
 * Holds an ImageItemBinding2 for a RecyclerView row whose root is the item view; a click on that
 * root goes to a SwitchClickListener built from this holder, the value 16 and the owning
 * MultiTypeAdapter.
 */
package app.post.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageItemBinding2;
import app.clicks.SwitchClickListener;
import app.course.ui.MultiTypeAdapter;

public final class RelatedItemViewHolder
extends RecyclerView.ViewHolder {
    public final ImageItemBinding2 binding;

    public RelatedItemViewHolder(MultiTypeAdapter multiTypeAdapter, ImageItemBinding2 imageItemBinding2) {
        super(imageItemBinding2.root);
        this.binding = imageItemBinding2;
        View root = imageItemBinding2.root;
        root.setOnClickListener(new SwitchClickListener(this, 16, multiTypeAdapter));
    }
}

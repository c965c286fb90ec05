/*
 * Wraps one image item binding and attaches a SwitchClickListener to the row root. The listener is
 * built from this holder, the constant 11 and the adapter.
 */
package ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageItemBinding2;
import app.clicks.SwitchClickListener;
import app.course.ui.MultiTypeAdapter;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final ImageItemBinding2 binding;

    public ItemViewHolder(MultiTypeAdapter adapter, ImageItemBinding2 binding) {
        super(binding.root);
        this.binding = binding;

        binding.root.setOnClickListener(new SwitchClickListener(this, 11, adapter));
    }
}

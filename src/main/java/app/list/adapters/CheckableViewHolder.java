/*
 * Holds one icon-and-text row of the selectable list, with the row root as its item view.
 */
package app.list.adapters;

import app.binding.IconItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckableViewHolder extends RecyclerView.ViewHolder {
    public final IconItemBinding binding;

    public CheckableViewHolder(SelectableListAdapter selectableListAdapter, IconItemBinding iconItemBinding) {
        super(iconItemBinding.rootLayout);
        this.binding = iconItemBinding;
        // The adapter's bind step sets another listener on this same view, replacing this one.
        iconItemBinding.rootLayout.setOnClickListener(new ItemClickListener(this, selectableListAdapter, 1));
    }
}

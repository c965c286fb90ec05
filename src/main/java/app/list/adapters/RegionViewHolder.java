/*
 * Keeps a radio-button row binding for the region list of OptionListAdapter, using the row root as
 * the item view.
 */
package app.list.adapters;

import app.binding.RadioItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class RegionViewHolder extends RecyclerView.ViewHolder {
    public final RadioItemBinding binding;

    public RegionViewHolder(RadioItemBinding radioItemBinding) {
        super(radioItemBinding.rootLayout);
        this.binding = radioItemBinding;
    }
}

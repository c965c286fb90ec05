/*
 * Keeps a radio-button row binding for the province list of OptionListAdapter, using the row root
 * as the item view.
 */
package app.list.adapters;

import app.binding.RadioItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ProvinceViewHolder extends RecyclerView.ViewHolder {
    public final RadioItemBinding binding;

    public ProvinceViewHolder(RadioItemBinding radioItemBinding) {
        super(radioItemBinding.rootLayout);
        this.binding = radioItemBinding;
    }
}

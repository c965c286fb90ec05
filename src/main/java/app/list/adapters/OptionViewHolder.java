/*
 * Keeps a radio-button row binding for the pair list of OptionListAdapter, using the row root as
 * the item view.
 */
package app.list.adapters;

import app.binding.RadioItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public final RadioItemBinding binding;

    public OptionViewHolder(RadioItemBinding radioItemBinding) {
        super(radioItemBinding.rootLayout);
        this.binding = radioItemBinding;
    }
}

package app.list.adapters;

import app.binding.RadioItemBinding;

import recycler.RecyclerHolder;

/**
 * Holder for type 1 rows of OptionListAdapter, wrapping the radio row binding.
 */
public final class ProvinceViewHolder extends RecyclerHolder {
    public final RadioItemBinding binding;

    public ProvinceViewHolder(RadioItemBinding radioItemBinding) {
        super(radioItemBinding.rootLayout);
        this.binding = radioItemBinding;
    }
}

/*
 * Holds the binding for one banner-list row and makes the whole row clickable. Clicks go to a
 * SwitchClickListener built from this holder, the constant 10 and the adapter.
 */
package ui.adapters;

import app.binding.BannerItemBinding;

import androidx.recyclerview.widget.RecyclerView;

import app.clicks.SwitchClickListener;

import com.garlavio.ui.views.YYConstraintLayout;

public final class BannerListViewHolder extends RecyclerView.ViewHolder {

    public final BannerItemBinding binding;

    public BannerListViewHolder(BannerListAdapter adapter, BannerItemBinding binding) {
        super((YYConstraintLayout) binding.root);
        this.binding = binding;

        ((YYConstraintLayout) binding.root).setOnClickListener(new SwitchClickListener(this, 10, adapter));
    }

}

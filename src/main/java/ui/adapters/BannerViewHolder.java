/*
 * Holds the binding for one banner row and routes clicks on the row root to a SwitchClickListener.
 * That listener is built from this holder, the constant 8 and the adapter.
 */
package ui.adapters;

import app.binding.BannerItemBinding;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.clicks.SwitchClickListener;

public final class BannerViewHolder extends RecyclerView.ViewHolder {

    public final BannerItemBinding binding;

    public BannerViewHolder(BannerAdapter adapter, BannerItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;

        ((ConstraintLayout) binding.root).setOnClickListener(new SwitchClickListener(this, 8, adapter));
    }

}

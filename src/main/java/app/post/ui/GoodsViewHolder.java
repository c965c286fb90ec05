/*
 * Holds an IconItemBinding for a RecyclerView row whose root layout is the item view; a click
 * anywhere on that root goes to a SwitchClickListener built from this holder, the value 14 and the
 * owning MultiTypeAdapter.
 */
package app.post.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.IconItemBinding;
import app.clicks.SwitchClickListener;
import app.course.ui.MultiTypeAdapter;

public final class GoodsViewHolder
extends RecyclerView.ViewHolder {
    public final IconItemBinding binding;

    public GoodsViewHolder(MultiTypeAdapter multiTypeAdapter, IconItemBinding iconItemBinding) {
        super(iconItemBinding.rootLayout);
        this.binding = iconItemBinding;
        View rootLayout = iconItemBinding.rootLayout;
        rootLayout.setOnClickListener(new SwitchClickListener(this, 14, multiTypeAdapter));
    }
}

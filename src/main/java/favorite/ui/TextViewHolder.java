package favorite.ui;

import recycler.RecyclerHolder;

import android.widget.TextView;

import items.TextItemBinding;

/**
 * The root of the binding is a TextView, which becomes the item view.
 */
public final class TextViewHolder extends RecyclerHolder {
    public final TextItemBinding binding;

    public TextViewHolder(TextItemBinding binding) {

        super((TextView) binding.a);
        this.binding = binding;
    }
}

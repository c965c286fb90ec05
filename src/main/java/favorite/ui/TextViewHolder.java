/*
 * Keeps the text item binding and uses its titleText view itself as the RecyclerView item view.
 */
package favorite.ui;

import androidx.recyclerview.widget.RecyclerView;

import items.TextItemBinding;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final TextItemBinding binding;

    public TextViewHolder(TextItemBinding binding) {

        super(binding.titleText);
        this.binding = binding;
    }
}

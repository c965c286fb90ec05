/*
 * Recycler view holder that keeps a ComplexWeakMap binding, using its target view as the item
 * view.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import holder.ComplexWeakMap;

public final class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public final ComplexWeakMap binding;

    public RecyclerViewHolder(ComplexWeakMap complexWeakMap) {
        super(complexWeakMap.target);
        this.binding = complexWeakMap;
    }
}

/*
 * Recycler view holder that keeps a CustomWeakMap binding and uses its sets view as the item view.
 */
package app.home;

import dispatch.CustomWeakMap;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final CustomWeakMap binding;

    public CardViewHolder(CustomWeakMap customWeakMap) {
        // The item view passed to the superclass must be the binding's sets view, so the holder
        // and binding describe the same row.
        super(customWeakMap.sets);
        this.binding = customWeakMap;
    }
}

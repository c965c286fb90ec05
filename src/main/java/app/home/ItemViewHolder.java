/*
 * Recycler view holder that keeps a RequestStatusDispatcher binding, using its recyclerView field
 * as the holder's item view.
 */
package app.home;

import binding.RequestStatusDispatcher;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final RequestStatusDispatcher binding;

    public ItemViewHolder(RequestStatusDispatcher requestStatusDispatcher) {
        super(requestStatusDispatcher.recyclerView);
        this.binding = requestStatusDispatcher;
    }
}

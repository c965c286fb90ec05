/*
 * Wraps a HeaderBinding as a RecyclerView row, using its root view as the item view and keeping
 * the binding for later access.
 */
package app.holder2;

import app.binding.HeaderBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SessionHolder extends RecyclerView.ViewHolder {
    public final HeaderBinding session;

    public SessionHolder(HeaderBinding headerBinding) {
        super(headerBinding.rootView);
        this.session = headerBinding;
    }
}

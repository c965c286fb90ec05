/*
 * Wraps an ImageItemBinding as a RecyclerView row, using its root layout as the item view and
 * keeping the binding for later access.
 */
package app.holder2;

import app.binding.ImageItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class RequestHolder extends RecyclerView.ViewHolder {
    public final ImageItemBinding request;

    public RequestHolder(ImageItemBinding request) {
        super(request.rootLayout);
        this.request = request;
    }
}

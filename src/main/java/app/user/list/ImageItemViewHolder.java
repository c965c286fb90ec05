/*
 * Keeps a MultiTypeHandler and uses its target as the row view; the target must be an ImageView,
 * or construction throws.
 */
package app.user.list;

import app.dispatch3.MultiTypeHandler;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.ImageView;

public final class ImageItemViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeHandler binding;

    public ImageItemViewHolder(MultiTypeHandler multiTypeHandler) {
        super((ImageView) multiTypeHandler.target);
        this.binding = multiTypeHandler;
    }
}

/*
 * Keeps an ApiHandle binding and uses its root as the row view; that root must be a FrameLayout,
 * or construction throws.
 */
package app.user.list;

import app.binding.ApiHandle;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.FrameLayout;

public final class FrameItemViewHolder extends RecyclerView.ViewHolder {
    public final ApiHandle binding;

    public FrameItemViewHolder(ApiHandle apiHandle) {
        super((FrameLayout) apiHandle.root);
        this.binding = apiHandle;
    }
}

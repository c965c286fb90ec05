/*
 * Wraps an ApiHandle binding whose root must be a LinearLayout; the cast in the constructor throws
 * if it is not.
 */
package app.list.adapters;

import app.binding.ApiHandle;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;

public final class LinearViewHolder extends RecyclerView.ViewHolder {
    public final ApiHandle binding;

    public LinearViewHolder(ApiHandle apiHandle) {
        super((LinearLayout) apiHandle.root);
        this.binding = apiHandle;
    }
}

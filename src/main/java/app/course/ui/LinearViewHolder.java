/*
 * Row holder that uses the MainBinding root as its item view; the root must be a LinearLayout.
 */
package app.course.ui;

import app.dispatch3.MainBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.widget.LinearLayout;

public final class LinearViewHolder extends ViewHolder {
    public final MainBinding binding;

    public LinearViewHolder(MainBinding mainBinding) {
        super((LinearLayout) mainBinding.root);
        this.binding = mainBinding;
    }
}

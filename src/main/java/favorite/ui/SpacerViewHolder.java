/*
 * Plain holder for a bare item view, such as the Space built by SpacerAdapter, with no state of
 * its own.
 */
package favorite.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class SpacerViewHolder extends RecyclerView.ViewHolder {
    public SpacerViewHolder(View view) {

        super(view);
    }
}

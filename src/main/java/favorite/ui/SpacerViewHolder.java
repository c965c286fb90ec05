package favorite.ui;

import recycler.RecyclerHolder;

import android.view.View;

/**
 * Wraps the spacer view and has nothing to bind.
 */
public final class SpacerViewHolder extends RecyclerHolder {
    public SpacerViewHolder(View view) {

        super(view);
    }
}

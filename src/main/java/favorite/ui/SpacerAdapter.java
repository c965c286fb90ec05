/*
 * Supplies exactly one row: an empty Space, 12 dp tall and zero wide. Binding it does nothing,
 * because the space has no content.
 */
package favorite.ui;

import androidx.recyclerview.widget.RecyclerView;
import recycler.RefreshableAdapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import app.util.DensityUtils;

public final class SpacerAdapter extends RefreshableAdapter {
    @Override
    public final int getItemCount() {
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int n) {
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Space space = new Space(viewGroup.getContext());
        // Width 0 and height dpToPx(12); the parent's layout decides how the row is actually
        // placed.
        space.setLayoutParams( new ViewGroup.LayoutParams(0, DensityUtils.dpToPx(12)));
        return new SpacerViewHolder((View) space);
    }
}

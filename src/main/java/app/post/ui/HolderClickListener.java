/*
 * Forwards a click to another view, chosen by kind. Kind 0 clicks a ConstraintItemHolder's action
 * button, kind 1 clicks the holder's own item view, and any other value clicks a
 * ConstraintViewHolder's action button. Each branch then reports the original view to Sensors
 * auto-tracking.
 */
package app.post.ui;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.review.ui.ConstraintViewHolder;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class HolderClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;

    public HolderClickListener(RecyclerView.ViewHolder viewHolder, int i) {
        this.kind = i;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {

        int i = this.kind;
        RecyclerView.ViewHolder holder = this.holder;
        // kind is fixed at construction, so the holder's type must match the cast in its branch,
        // or a ClassCastException is thrown.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "$holder");
                ((ConstraintItemHolder) holder).binding.actionButton.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(holder, "$holder");
                holder.itemView.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                Intrinsics.checkNotNullParameter(holder, "$holder");
                ((ImageFilterView) ((ConstraintViewHolder) holder).binding.actionButton).performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}

/*
 * Handles taps on rows of a VoteDetailAdapter, with the int action choosing what happens. Action 0
 * removes the row's item and hands it to onOrderChanged. Action 1 hands the item to orderType. Any
 * other value hands the item and the tapped view to product. Each branch finds its row through
 * getBindingAdapterPosition() of the stored holder, cast to ConstraintViewHolder, and skips the
 * work when that position is negative. Every branch records the click with
 * SensorsDataAutoTrackHelper.trackViewOnClick.
 */
package app.review.ui;

import app.home.flow.ActionDispatcher;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import app.album.data.MediaItem;
import app.review.main.AddReviewResultHandler;
import app.comments.VoteDetailAdapter;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The two-argument constructor fixes it at 0, so a listener
     * built that way can only remove items.
     */
    public final int action;
    /**
     * Cast to ConstraintViewHolder only when a click arrives, so a holder of any other type fails
     * with ClassCastException on the first tap rather than at construction.
     */
    public final RecyclerView.ViewHolder holder;
    public final VoteDetailAdapter adapter;

    public ActionClickListener(RecyclerView.ViewHolder holder, VoteDetailAdapter adapter) {
        this.action = 0;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    RecyclerView.ViewHolder holder = this.holder;
                    VoteDetailAdapter photoAdapter = this.adapter;
                    Intrinsics.checkNotNullParameter(photoAdapter, "this$0");
                    RecyclerView.ViewHolder viewHolder = (ConstraintViewHolder) holder;
                    // For a negative getBindingAdapterPosition() nothing is removed and onDelete
                    // does not run; only the click is tracked.
                    if (viewHolder.getBindingAdapterPosition() < 0) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    } else {
                        // The item leaves items before notifyItemRemoved and onDelete run, so the
                        // callback gets an item that is already out of the list.
                        MediaItem remove = (MediaItem) photoAdapter.items.remove(viewHolder.getBindingAdapterPosition());
                        photoAdapter.notifyItemRemoved(viewHolder.getBindingAdapterPosition());
                        ((AddReviewResultHandler) photoAdapter.onOrderChanged).invoke(remove);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                    return;
                }
            case 1:
                {
                    // A negative position means the holder is not bound to a row, so no item is
                    // looked up and only the click is tracked.
                    VoteDetailAdapter photoAdapter2 = this.adapter;
                    Intrinsics.checkNotNullParameter(photoAdapter2, "this$0");
                    int position = ((ConstraintViewHolder) this.holder).getBindingAdapterPosition();
                    if (position < 0) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    Object item = photoAdapter2.items.get(position);
                    ((AddReviewResultHandler) photoAdapter2.orderType).invoke(item);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            default:
                {
                    VoteDetailAdapter photoAdapter3 = this.adapter;
                    Intrinsics.checkNotNullParameter(photoAdapter3, "this$0");
                    int position = ((ConstraintViewHolder) this.holder).getBindingAdapterPosition();
                    if (position < 0) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    Object item = photoAdapter3.items.get(position);
                    // The view is asserted non-null because product receives it as the second
                    // argument, next to the item.
                    Intrinsics.checkNotNull(view);
                    ((ActionDispatcher) photoAdapter3.product).invoke(item, view);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
        }
    }

    /**
     * Full form used for actions 1 and above. The adapter comes first here, while the removal-only
     * constructor takes the holder first.
     */
    public ActionClickListener(VoteDetailAdapter adapter, RecyclerView.ViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }
}

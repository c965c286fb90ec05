/*
 * Handles the per-item buttons in the media list of an EditMediaAdapter. Kind 0 deletes the item,
 * 1 passes it to the retry handler, 2 passes it to the picker together with the clicked view, and
 * any other value passes it to the more handler. Each branch reads the holder's position first and
 * skips the work when that position is negative. The click is reported to Sensors tracking on
 * every path.
 */
package app.post.ui;

import android.view.View;

import app.album.data.MediaItem;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.tracking.Analytics;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ItemActionClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final EditMediaAdapter host;

    public ItemActionClickListener(RecyclerView.ViewHolder viewHolder, EditMediaAdapter editMediaAdapter, int i) {
        this.kind = i;
        this.holder = viewHolder;
        this.host = editMediaAdapter;
    }

    @Override
    public final void onClick(View view) {
        int adapterPosition;
        switch (this.kind) {
            case 0:
                RecyclerView.ViewHolder holder = this.holder;
                EditMediaAdapter host = this.host;
                Intrinsics.checkNotNullParameter(host, "this$0");
                ConstraintItemHolder constraintItemHolder = (ConstraintItemHolder) holder;
                adapterPosition = constraintItemHolder.getPosition();
                // A negative position means the holder has no current position, so nothing is
                // removed.
                if (adapterPosition < 0) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                ArrayList<MediaItem> arrayList = host.mediaItems;
                int position = constraintItemHolder.getPosition();
                // The item is removed from the list before notifyItemRemoved, so the adapter's
                // item count already matches when RecyclerView queries it.
                MediaItem mediaItem = arrayList.remove(position);

                // The analytics event name depends on whether the removed item is a video or a
                // photo.
                Analytics.track(mediaItem.isVideo() ? "Publish_videodelete_click" : "Publish_photodelete_click");

                host.notifyItemRemoved(constraintItemHolder.getPosition());
                // Example: deleting from 2 items leaves 1, so item 0 is rebound with the payload
                // "layout_0".
                if (arrayList.size() == 1) {
                    host.notifyItemChanged(0, "layout_0");
                }
                // The delete handler runs after the list and the adapter notifications are
                // updated.
                host.deleteHandler.invoke(mediaItem);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                EditMediaAdapter host2 = this.host;
                Intrinsics.checkNotNullParameter(host2, "this$0");
                adapterPosition = ((ConstraintItemHolder) this.holder).getPosition();
                if (adapterPosition >= 0) {
                    Object obj = host2.mediaItems.get(adapterPosition);
                    host2.retryHandler.invoke(obj);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                EditMediaAdapter host3 = this.host;
                Intrinsics.checkNotNullParameter(host3, "this$0");
                adapterPosition = ((ConstraintItemHolder) this.holder).getPosition();
                if (adapterPosition >= 0) {
                    Object obj2 = host3.mediaItems.get(adapterPosition);
                    // The picker handler is given the clicked view, so the view must not be null.
                    Intrinsics.checkNotNull(view);
                    host3.mediaPicker.invoke(obj2, view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                RecyclerView.ViewHolder holder4 = this.holder;
                EditMediaAdapter host4 = this.host;
                Intrinsics.checkNotNullParameter(host4, "this$0");
                ConstraintItemHolder constraintItemHolder2 = (ConstraintItemHolder) holder4;
                adapterPosition = constraintItemHolder2.getPosition();
                if (adapterPosition >= 0) {
                    Object obj3 = host4.mediaItems.get(constraintItemHolder2.getPosition());
                    host4.moreHandler.invoke(obj3);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }

    /**
     * Same state as the first constructor; only the order of the arguments differs.
     */
    public ItemActionClickListener(EditMediaAdapter editMediaAdapter, RecyclerView.ViewHolder viewHolder, int i) {
        this.kind = i;
        this.host = editMediaAdapter;
        this.holder = viewHolder;
    }
}

/*
 * Handles clicks on a notification row by reading the row's message from the adapter at the
 * holder's current position and routing to a deep link. Click type 0 routes to the message's
 * source unless the message type is "SYSTEM". Any other type first lets the adapter show a
 * redirect tip, and it routes to the redirect target only when no tip was shown. Each route passes
 * the adapter's source as the activity, the message, the "notification" origin and the
 * notification id. The click is reported to the analytics helper even when nothing is routed.
 */
package notification;

import java.util.List;
import app.course.ui.MultiTypeAdapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.deeplink.DeepLinkRouter;
import com.garlavio.data.NotificationMsg;
import com.garlavio.notification.pages.NotificationActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class NotificationClickListener implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick and is fixed at construction.
     */
    public final int clickType;
    public final NotificationViewHolder holder;
    public final MultiTypeAdapter presenter;

    public NotificationClickListener(NotificationViewHolder notificationViewHolder, MultiTypeAdapter multiTypeAdapter, int clickType) {
        this.clickType = clickType;
        this.holder = notificationViewHolder;
        this.presenter = multiTypeAdapter;
    }

    @Override
    public void onClick(View view) {
        // Type 0 opens the message source; the other types follow the message redirect.
        switch (this.clickType) {
            case 0:
                NotificationViewHolder holder = this.holder;
                MultiTypeAdapter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // getAdapterPosition is -1 while the holder has no position, and a stale index can
                // exceed a shrunken list. The range check below skips routing in both cases; for
                // example, position 5 in a 5-item list is skipped.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition >= 0 && adapterPosition < ((List) presenter.items).size()) {
                    // Intrinsics.areEqual also handles a null type, which counts as not "SYSTEM"
                    // and is routed.
                    if (!Intrinsics.areEqual(((NotificationMsg) ((List) presenter.items).get(adapterPosition)).getType(), "SYSTEM")) {
                        // The cast requires the adapter's source to be a NotificationActivity; any
                        // other source throws ClassCastException here.
                        DeepLinkRouter.route((NotificationActivity) presenter.source, ((NotificationMsg) ((List) presenter.items).get(adapterPosition)).getSourceType(), ((NotificationMsg) ((List) presenter.items).get(adapterPosition)).getSourceId(), null, true, ((List) presenter.items).get(adapterPosition), "notification", ((NotificationMsg) ((List) presenter.items).get(adapterPosition)).getNotificationId());
                    }
                }
                // Runs after the routing decision and on every path, so ignored clicks are tracked
                // too.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                NotificationViewHolder holder2 = this.holder;
                MultiTypeAdapter presenter2 = this.presenter;
                Intrinsics.checkNotNullParameter(presenter2, "this$0");
                int adapterPosition2 = holder2.getAdapterPosition();
                // The && order means showRedirectTipIfNeeded runs only for an in-range position.
                // When it returns true, the tip replaces navigation.
                if (adapterPosition2 >= 0 && adapterPosition2 < ((List) presenter2.items).size() && !presenter2.showRedirectTipIfNeeded((NotificationMsg) ((List) presenter2.items).get(adapterPosition2))) {
                    DeepLinkRouter.route((NotificationActivity) presenter2.source, ((NotificationMsg) ((List) presenter2.items).get(adapterPosition2)).getRedirectType(), ((NotificationMsg) ((List) presenter2.items).get(adapterPosition2)).getRedirectTarget(), null, true, ((List) presenter2.items).get(adapterPosition2), "notification", ((NotificationMsg) ((List) presenter2.items).get(adapterPosition2)).getNotificationId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Matches case 1 exactly, so any type other than 0, such as 2, behaves as a redirect
            // click.
            default:
                NotificationViewHolder holder3 = this.holder;
                MultiTypeAdapter presenter3 = this.presenter;
                Intrinsics.checkNotNullParameter(presenter3, "this$0");
                int adapterPosition3 = holder3.getAdapterPosition();
                if (adapterPosition3 >= 0 && adapterPosition3 < ((List) presenter3.items).size() && !presenter3.showRedirectTipIfNeeded((NotificationMsg) ((List) presenter3.items).get(adapterPosition3))) {
                    DeepLinkRouter.route((NotificationActivity) presenter3.source, ((NotificationMsg) ((List) presenter3.items).get(adapterPosition3)).getRedirectType(), ((NotificationMsg) ((List) presenter3.items).get(adapterPosition3)).getRedirectTarget(), null, true, ((List) presenter3.items).get(adapterPosition3), "notification", ((NotificationMsg) ((List) presenter3.items).get(adapterPosition3)).getNotificationId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}

/*
 * A clickable span inside notification text that routes to a redirect type and target captured at
 * construction. It colours its text from a colour resource of the hosting activity. Unless
 * skipCheck is set, a click first asks the adapter whether to show a redirect tip and routes only
 * when no tip was shown. Unlike the row listener, it passes null instead of the message object to
 * the router and sends only the notification id.
 */
package notification;

import app.course.ui.MultiTypeAdapter;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.deeplink.DeepLinkRouter;
import com.garlavio.data.NotificationMsg;
import com.garlavio.notification.pages.NotificationActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class NotificationLinkSpan extends ClickableSpan {
    public final String redirectTarget;
    public final String redirectType;
    public final NotificationMsg message;
    public final MultiTypeAdapter presenter;
    public final boolean skipCheck;

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        // The || short-circuits, so with skipCheck true the tip check never runs and the click
        // always routes.
        if (this.skipCheck || !this.presenter.showRedirectTipIfNeeded(this.message)) {
            DeepLinkRouter.route((NotificationActivity) this.presenter.source, this.redirectType, this.redirectTarget, null, true, null, "notification", this.message.getNotificationId());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // The override does not call the superclass, so only the colour is set and the default
        // link underline is not applied.
        textPaint.setColor(((NotificationActivity) this.presenter.source).getColor(2131100486));
    }

    public NotificationLinkSpan(MultiTypeAdapter multiTypeAdapter, boolean skipCheck, String redirectType, String redirectTarget, NotificationMsg notificationMsg) {
        this.presenter = multiTypeAdapter;
        this.skipCheck = skipCheck;
        this.redirectType = redirectType;
        this.redirectTarget = redirectTarget;
        this.message = notificationMsg;
    }
}

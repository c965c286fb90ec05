package app.clicks;

import android.os.Bundle;
import android.view.View;

import app.analytics.EventParamCollector;
import app.deeplink.DeepLinkRouter;

import com.garlavio.data.ActivityPopup;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * A tap on the campaign popup's image (kind 0): logs it, closes the popup and opens where the
 * popup points (its redirect type and target) through DeepLinkRouter.
 */
public final class PopupClickListener implements View.OnClickListener {
    public final ActivityPopupDialog dialog;
    public final int kind;
    public final ActivityPopup popup;

    public PopupClickListener(ActivityPopupDialog dialog, int kind, ActivityPopup popup) {
        this.dialog = dialog;
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("popup_name", this.popup.getName() == null ? "" : this.popup.getName());
        EventParamCollector.logEvent(bundle, "Star_popup_click");
        this.dialog.dismiss();
        // Mask 0x88 leaves the after-redirect page and the banner id at their defaults (null).
        DeepLinkRouter.routeWithDefaults(DeepLinkRouter.instance, this.dialog.hostActivity, this.popup.getRedirectType(), this.popup.getRedirectTarget(), null, false, "popup", null, 0x88);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

/*
 * A clickable text span with two behaviours, chosen by the constructor used. The callback form
 * runs the stored function with the clicked view. The Integer form logs an analytics event and
 * opens an agreement page whose path gets a "/zh-CN" segment when MenuItems.region is "CN". Both
 * paths then report the click to SensorsDataAutoTrackHelper. Only the Integer form restyles its
 * text.
 */
package spans;

import app.analytics.EventParamCollector;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.common2.AppUtils2;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.profile.menu.MenuItems;

public final class LinkSpan extends ClickableSpan {
    // 0: invokes the callback in data; 1: opens an agreement page chosen by the Integer in data.
    public final int kind;
    /**
     * Holds a Function1 when kind is 0, and an Integer or null when kind is 1.
     */
    public final Object data;

    public LinkSpan(Function1 callback) {
        this.kind = 0;
        this.data = callback;
    }

    public LinkSpan(Integer num) {
        this.kind = 1;
        this.data = num;
    }

    @Override
    public final void onClick(View widget) {
        switch (this.kind) {
            case 0:
                ((Function1) this.data).invoke(widget);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                break;
            // Any kind other than 0 lands here, so data is always cast to Integer.
            default:
                Integer num = (Integer) this.data;
                String strFormat;
                // Only an exact value of 0 selects the privacy policy; null, 1 or any other number
                // opens the service agreement.
                if (num == null || num.intValue() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("entrance_name", "registersignin_email");
                    EventParamCollector.track(bundle, "Serviceagreement_click");
                    // The copied two-element array fills the two %s slots: the site base first,
                    // then the optional locale segment.
                    strFormat = String.format("%s%s/agreement/service",
                            Arrays.copyOf(new Object[]{"https://www.portal.example",
                            Intrinsics.areEqual(MenuItems.region, "CN") ? "/zh-CN" : ""}, 2));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("entrance_name", "registersignin_email");
                    EventParamCollector.track(bundle, "Privacypolicy_click");
                    strFormat = String.format("%s%s/agreement/privacy_policy",
                            Arrays.copyOf(new Object[]{"https://www.portal.example",
                            Intrinsics.areEqual(MenuItems.region, "CN") ? "/zh-CN" : ""}, 2));
                }
                // The URL is opened before the click is reported to the tracking helper.
                AppUtils2.openUrl(strFormat, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                break;
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        switch (this.kind) {
            case 1:
                super.updateDrawState(ds);
                // Agreement links are drawn underlined in a fixed grey with no shadow; callback
                // links keep the default ClickableSpan look.
                ds.setUnderlineText(true);
                ds.setColor(Color.parseColor("#9B9B9B"));
                ds.clearShadowLayer();
                break;
            default:
                super.updateDrawState(ds);
                break;
        }
    }
}

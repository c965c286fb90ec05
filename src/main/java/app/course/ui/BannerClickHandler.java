/*
 * Handles a tap on a classroom banner. It routes the banner through DeepLinkRouter with the
 * adapter's activity and the source "classroom_banner", then logs "Classroom_banner_click" with a
 * banner_id parameter that falls back to an empty string when the banner has no id.
 */
package app.course.ui;

import android.os.Bundle;

import com.garlavio.data.Banners;

import app.analytics.EventParamCollector;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.deeplink.DeepLinkRouter;

public final class BannerClickHandler extends Lambda implements Function1 {
    public final ClassroomAdapter adapter;

    public BannerClickHandler(ClassroomAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object o) {
        // A null banner fails the check below with NullPointerException, before any navigation or
        // logging.
        Banners.Banner banner = (Banners.Banner) o;
        Intrinsics.checkNotNullParameter(banner, "it");
        DeepLinkRouter.instance.openBanner(this.adapter.fragment, banner, "classroom_banner");
        Bundle bundle = new Bundle();
        String bannerId = banner.getBannerId();
        bundle.putString("banner_id", bannerId == null ? "" : bannerId);
        EventParamCollector.logEvent(bundle, "Classroom_banner_click");
        return Unit.INSTANCE;
    }
}

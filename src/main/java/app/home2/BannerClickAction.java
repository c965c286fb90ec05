/*
 * Routes a tapped banner through the shared DeepLinkRouter, using the fragment's current activity
 * as the launch context.
 */
package app.home2;

import app.deeplink.DeepLinkRouter;

import androidx.fragment.app.FragmentActivity;

import com.garlavio.data.Banners;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BannerClickAction extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public BannerClickAction(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        Banners.Banner banner = (Banners.Banner) o;
        Intrinsics.checkNotNullParameter(banner, "it");
        DeepLinkRouter deepLinkRouter = DeepLinkRouter.instance;
        FragmentActivity activity = this.fragment.getActivity();
        // getActivity() returns null once the fragment is detached, so a tap that arrives then is
        // dropped instead of routed.
        if (activity != null) {
            deepLinkRouter.openBanner(activity, banner, null);
        }
        return Unit.INSTANCE;
    }
}

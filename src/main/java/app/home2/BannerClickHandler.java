/*
 * Kotlin-style one-argument lambda that opens a tapped banner. It takes the banner, requires the
 * owning fragment's activity, and hands both to the shared deep-link router with a fixed source
 * string. It then returns Unit.
 */
package app.home2;

import androidx.fragment.app.FragmentActivity;

import com.garlavio.data.Banners;

import app.deeplink.DeepLinkRouter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class BannerClickHandler extends Lambda implements Function1 {
    public final BannerFragment fragment;

    public BannerClickHandler(BannerFragment f) {
        super(1);
        fragment = f;
    }

    @Override  // app.functions.Function1
    public final Object invoke(Object object0) {
        Banners.Banner banner = (Banners.Banner)object0;
        Intrinsics.checkNotNullParameter(banner, "it");
        DeepLinkRouter router = DeepLinkRouter.instance;
        // requireActivity throws if the fragment is not attached, so this handler only works while
        // the fragment has a host.
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        router.openBanner(activity, banner, "community_frontpage");
        return Unit.INSTANCE;
    }
}

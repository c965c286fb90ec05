/*
 * Opens a tapped community banner through the deep-link router. As a one-argument Kotlin function,
 * it receives the banner, resolves the fragment's host activity and hands both to openBanner with
 * the source tag community_frontpage, then returns Unit.
 */
package app.community;

import androidx.fragment.app.FragmentActivity;

import com.garlavio.data.Banners;

import app.deeplink.DeepLinkRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BannerClickAction extends Lambda implements Function1 {
    public final CommunityFragment fragment;

    public BannerClickAction(CommunityFragment communityFragment) {
        super(1);
        this.fragment = communityFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Banners.Banner banner = (Banners.Banner) value;
        Intrinsics.checkNotNullParameter(banner, "it");
        DeepLinkRouter deepLinkRouter = DeepLinkRouter.instance;
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the banner is tapped.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        deepLinkRouter.openBanner(requireActivity, banner, "community_frontpage");
        return Unit.INSTANCE;
    }
}

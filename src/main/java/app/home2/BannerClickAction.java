package app.home2;

import app.deeplink.DeepLinkRouter;

import androidx.fragment.app.FragmentActivity;

import com.garlavio.data.Banners;

public final class BannerClickAction extends Wa.j_2 implements Va.c_2 {
    public final HomeFragment fragment;

    public BannerClickAction(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        Banners.Banner banner = (Banners.Banner) o;
        Wa.i_2.f(banner, "it");
        DeepLinkRouter deepLinkRouter = DeepLinkRouter.instance;
        FragmentActivity activity = this.fragment.getActivity();
        // Without an attached activity the click is dropped; otherwise the banner goes to the
        // deep-link router.
        if (activity != null) {
            deepLinkRouter.openBanner(activity, banner, null);
        }
        return Ja.n_2.a;
    }
}

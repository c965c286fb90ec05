package app.banner

import android.app.Activity
import app.deeplink.DeepLinkRouter
import com.garlavio.data.Banners

/** Opens a tapped banner of the featured feed through DeepLinkRouter. */
class BannerItemClickListener(private val activity: Activity) : kotlin.jvm.internal.Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(banner: Any?) {
        DeepLinkRouter.instance.openBanner(activity, banner as Banners.Banner, "discovery_frontpage")
    }
}

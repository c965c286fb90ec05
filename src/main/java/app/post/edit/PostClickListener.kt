/*
 * Handles taps on post views in two modes set by from: mode 0 sends logged-out users to sign-in,
 * other modes open the tagged media as an image preview or a full-screen video; both report the
 * click.
 */
package app.post.edit

import android.content.Context
import android.content.Intent
import android.view.View
import app.common2.UserSession
import app.image.startImagePreview
import app.logging.SignInNavigator
import com.garlavio.data.Review
import com.garlavio.video.pages.VideoFullScreenActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

internal class PostClickListener(private val context: Context, private val from: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val v = v
        val context = context
        if (from==0){

            if (!UserSession.isLoggedIn())  SignInNavigator.start(context)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }else{
            // Other modes need a non-null view whose tag is a Review.Extra, otherwise this throws.
            val extra = v!!.tag as Review.Extra
            if (extra.type == "IMAGE") {
                // Set to the image URL before the view goes to the preview.
                v.transitionName = extra.imageUrl
                context.startImagePreview(listOf(extra.imageUrl), 0, true, v)
            } else if (extra.type == "VIDEO") {
                val videoUrl = extra.videoUrl
                context.startActivity(
                    Intent(context, VideoFullScreenActivity::class.java).putExtra("path", videoUrl)
                        .putExtra("preview", true).putExtra("cover_url", extra.coverImageUrl)
                )
            }
            // Tags with other types open nothing but are still tracked.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)

        }

    }
}

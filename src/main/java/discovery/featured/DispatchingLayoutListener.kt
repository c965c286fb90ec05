/*
 * Runs one-time setup after layout for several unrelated screens, choosing the branch by kind and
 * casting target to the type that branch expects. A kind that does not match its target's type
 * throws ClassCastException. Any kind other than 0, 1 or 4 falls to the ChallengeActivity branch.
 * Each branch first removes the listener from the view it was registered on, so the work runs
 * once, after sizes and line counts are known.
 */
package discovery.featured

import android.media.MediaPlayer
import android.view.Gravity
import android.view.TextureView
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.review.ui.ReviewViewHolder
import com.garlavio.challenge.pages.ChallengeActivity
import com.garlavio.video.pages.CoverSelectActivity
import app.util.DensityUtils
import app.views.hide
import app.views.show
import app.binding.CourseDetailBinding

/** The cover screen's video frame, which its binding holds as tvTitle. */
private val CourseDetailBinding.container: FrameLayout
    get() = tvTitle as FrameLayout

class DispatchingLayoutListener(
    val kind: Int,
    val target: Any
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val fragment = target as DiscoveryFragment
                // Without this removal, every later layout pass would move the indicator back to
                // tab 0.
                fragment.binding.indicator.viewTreeObserver.removeOnGlobalLayoutListener(this)
                DiscoveryFragment.updateTabIndicator(fragment, 0)
            }
            1 -> {
                val viewHolder = target as ReviewViewHolder
                viewHolder.binding.content.viewTreeObserver.removeOnGlobalLayoutListener(this)
                hide(viewHolder.binding.readLess)
                // lineCount is valid only after layout, which is why this runs here. Content with
                // 6 lines is clamped to 4 with read-more shown, while 3 lines gets maxLines 1000,
                // in effect unlimited.
                if (viewHolder.binding.content.lineCount > 4) {
                    viewHolder.binding.content.maxLines = 4
                    show(viewHolder.binding.readMoreLayout)
                } else {
                    viewHolder.binding.content.maxLines = 1000
                    hide(viewHolder.binding.readMoreLayout)
                }
            }
            4 -> {
                val activity = target as CoverSelectActivity
                activity.binding.container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // A new player and TextureView are made here, so this branch must run only once
                // per activity.
                activity.mediaPlayer = MediaPlayer()
                activity.textureView = TextureView(activity)

                val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                // When either video dimension is 0, the params stay match-parent width by
                // wrap-content height, with no centering.
                if (activity.videoWidth != 0 && activity.videoHeight != 0) {
                    // Fit the video into the container while keeping its aspect ratio
                    val parentWidth = activity.binding.container.width
                    val parentHeight = activity.binding.container.height
                    val parentRatio = parentWidth.toFloat() / parentHeight
                    val videoRatio = activity.videoWidth.toFloat() / activity.videoHeight

                    // Container 1080x1920 (ratio 0.5625) with a 1920x1080 video (ratio 1.78) takes
                    // the else branch: width 1080, height 1080/1920*1080 = 607. Container 1080x600
                    // (ratio 1.8) with a 720x1280 video: height 600, width 600/1280*720 = 337.
                    if (parentRatio >= videoRatio) {
                        layoutParams.height = parentHeight
                        layoutParams.width = ((parentHeight.toFloat() / activity.videoHeight) * activity.videoWidth).toInt()
                    } else {
                        layoutParams.height = ((parentWidth.toFloat() / activity.videoWidth) * activity.videoHeight).toInt()
                        layoutParams.width = parentWidth
                    }
                    layoutParams.gravity = Gravity.CENTER
                }

                activity.textureView.layoutParams = layoutParams
                activity.binding.container.addView(activity.textureView)
                // The activity must implement TextureView.SurfaceTextureListener; it receives the
                // callbacks once the surface is ready.
                activity.textureView.surfaceTextureListener = activity
            }
            else -> {
                val activity = target as ChallengeActivity
                activity.binding.bannerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Doubles the measured width and adds DensityUtils.dp(5); a 300 px banner becomes
                // 600 plus that amount.
                activity.binding.bannerView.layoutParams.width = activity.binding.bannerView.width * 2 + DensityUtils.dp(5)
            }
        }
    }
}

/*
 * Updates the video screen's root background on each animation frame. The animator's integer value
 * supplies the alpha, and its sign, together with the hiding flag, picks which color's RGB is
 * kept.
 */
package app.video

import android.animation.ValueAnimator
import com.garlavio.video.pages.VideoActivity

/**
 * 实现背景颜色变化动画
 */
internal class BackgroundColorAnimationListener(
    private val activity: VideoActivity,
    private val startColor: Int,
    private val isHiding: Boolean,
    private val endColor: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        // A non-negative value uses startColor's RGB when hiding and endColor's otherwise, and a
        // negative value swaps that choice. The magnitude becomes the alpha byte, so -128 while
        // hiding gives alpha 0x80 over endColor's RGB, and 0 is fully transparent.
        if (value >= 0) {
            val realAlpha = Math.abs(value)
            val color = (realAlpha shl 24) or (startColor and 0xFFFFFF)
            if (isHiding) {
                activity.binding.root.setBackgroundColor(color)
            } else {
                activity.binding.root.setBackgroundColor((realAlpha shl 24) or (endColor and 0xFFFFFF))
            }
        } else {
            val realAlpha = Math.abs(value)
            val color = (realAlpha shl 24) or (startColor and 0xFFFFFF)
            if (!isHiding) {
                activity.binding.root.setBackgroundColor(color)
            } else {
                activity.binding.root.setBackgroundColor((realAlpha shl 24) or (endColor and 0xFFFFFF))
            }
        }
    }
}

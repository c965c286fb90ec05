/*
 * Slides the course-detail container vertically by rewriting its ConstraintLayout top margin from
 * the animator's Float value on each frame.
 */
package app.video

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.garlavio.video.pages.VideoActivity

/**
 * 调整容器顶部边距的动画监听
 */
internal class TopMarginAnimationListener(
    private val activity: VideoActivity,
    private val isHiding: Boolean
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        val container = activity.binding.courseDetail.container
        val params = container.layoutParams as ConstraintLayout.LayoutParams
        if (isHiding) {
            // When hiding, the margin counts back from panelHeight, so a value rising from 0 to
            // panelHeight moves the margin from panelHeight down to 0.
            params.topMargin = (activity.panelHeight - value).toInt()
        } else {
            params.topMargin = value.toInt()
        }
        // Reassigning layoutParams makes the container lay out again with the new margin.
        activity.binding.courseDetail.container.layoutParams = params
    }
}

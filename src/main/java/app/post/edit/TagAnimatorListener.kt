/*
 * Resizes a map of icons by an animated fraction: each icon moves from its recorded size toward
 * LikeDetailLayout.ICON_SIZE when from is 0, otherwise toward LikeLayout.iconSize, through that
 * layout's setIconSize.
 */
package app.post.edit

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.garlavio.post.views.LikeDetailLayout
import com.garlavio.post.views.LikeLayout

class TagAnimatorListener(private val map: Map<View, Int>, private val animator: ValueAnimator, private val layout: LinearLayout, private val from: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when(from){
            0->{
                // The float value is used directly as the fraction: start 60, ICON_SIZE 40, value
                // 0.25 gives 55.
                val changedSize: Float = (animator.animatedValue as Float)
                // Each key must be an ImageView or the cast throws; its tag gets this listener's
                // stored animator, not the frame's argument.
                this.map.forEach { view ->
                    (view.key as ImageView).tag = this@TagAnimatorListener.animator
                    view.key.let {
                        val newIconSize = view.value.toFloat() - (view.value - LikeDetailLayout.ICON_SIZE) * changedSize
                        LikeDetailLayout.setIconSize(it, newIconSize.toInt())
                    }
                }
            }
            else->{
                val changedSize: Float = (animator.animatedValue as Float)
                this.map.forEach { view ->
                    (view.key as ImageView).tag = this@TagAnimatorListener.animator
                    view.key.let {
                        val newIconSize = view.value.toFloat() - (view.value - LikeLayout.iconSize) * changedSize
                        LikeLayout.setIconSize(it, newIconSize.toInt())
                    }
                }

            }
        }


    }
}

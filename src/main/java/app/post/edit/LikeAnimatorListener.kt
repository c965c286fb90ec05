/*
 * Resizes like icons per animation frame: the frame value sizes the target icon, and each mapped
 * icon moves from its recorded size toward LikeLayout.iconSize in step.
 */
package app.post.edit

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import app.logging.logDebug
import com.garlavio.post.views.LikeLayout

class LikeAnimatorListener(layout: LikeLayout, map: Map<View, Int>?, from: Int, to: Int, view: ImageView) : ValueAnimator.AnimatorUpdateListener {
    private val layout = layout

    private val offsets = map

    private val fromSize = from

    private val toSize = to

    private val imageView = view

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val imageView = imageView
        var changedSize = 0
        // The animator must produce Int values, otherwise this cast throws.
        val newSize = animator.animatedValue as Int
        logDebug("animator new :"+ animator.animatedValue)

        // An empty map leaves the other icons untouched; a missing map still logs the (zero) change
        if (offsets?.isEmpty() != true) {
            // Progress fraction, e.g. from 40, to 80, frame 60 gives 0.5.
            val changedRate = (newSize.toFloat() - fromSize) / (toSize - fromSize)
            var changedSize1 = 0f
            // Map values are starting sizes; e.g. 60 toward iconSize 40 at 0.5 becomes 50.
            offsets?.forEach {view->
                //设置icon的大小
                val newIconSize = view.value.toFloat() - (view.value - LikeLayout.iconSize) * changedRate
                // Total shrink of the mapped icons, used only in the log lines.
                changedSize1 += view.value.toFloat() - newIconSize
                LikeLayout.setIconSize(view.key, newIconSize.toInt())
            }
            logDebug("animator changedSize:"+ changedSize1)
            changedSize = changedSize1.toInt()
        }
        logDebug("animator new :"+ animator.animatedValue+" ---changedSize:"+changedSize)
        LikeLayout.setIconSize(imageView, newSize)
    }
}

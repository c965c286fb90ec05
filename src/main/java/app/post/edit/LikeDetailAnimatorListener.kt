/*
 * Resizes detail-layout like icons per animation frame: the frame value sizes the target icon,
 * while each mapped icon moves from its recorded size toward layout.collapsedSize as the target
 * runs from fromSize to layout.expandedSize.
 */
package app.post.edit

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import app.logging.logDebug
import com.garlavio.post.views.LikeDetailLayout

class LikeDetailAnimatorListener(layout: LikeDetailLayout, map: Map<View, Int>?, from: Int, view: ImageView) : ValueAnimator.AnimatorUpdateListener {
    private val layout = layout

    private val offsets = map

    private val fromSize = from

    private val imageView = view

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val layout = layout
        val imageView = imageView
        var changedSize = 0
        val newSize = animator.animatedValue as Int
        logDebug("animator new :"+ animator.animatedValue)

        // An empty map leaves the other icons untouched; a missing map still logs the (zero) change
        if (offsets?.isEmpty() != true) {
            // Progress toward layout.expandedSize, read on every frame; e.g. from 40, expandedSize
            // 80, frame 60 gives 0.5.
            val changedRate = (newSize.toFloat() - fromSize) / (layout.expandedSize - fromSize)
            var changedSize1 = 0f
            // Each starting size moves toward collapsedSize by that fraction: 60 with
            // collapsedSize 40 at 0.5 becomes 50.
            offsets?.forEach {view->
                //设置icon的大小
                val newIconSize = view.value.toFloat() - (view.value - layout.collapsedSize) * changedRate
                changedSize1 += view.value.toFloat() - newIconSize
                LikeDetailLayout.setIconSize(view.key, newIconSize.toInt())
            }
            logDebug("animator changedSize:"+ changedSize1)
            // The summed shrink is only logged.
            changedSize = changedSize1.toInt()
        }
        logDebug("animator new :"+ animator.animatedValue+" ---changedSize:"+changedSize)
        LikeDetailLayout.setIconSize(imageView, newSize)

    }
}

/*
 * Copies each animation frame's value to one property of the view: translationY for kind 0, alpha
 * otherwise. The animator must produce Float values, or the cast throws.
 */
package app.scancode.anim

import android.animation.ValueAnimator
import android.view.View

// kind: 0 = animates translationY, otherwise animates alpha
class ViewAnimationUpdater(val view: View, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (this.kind) {
            0 -> this.view.translationY = valueAnimator.animatedValue as Float
            else -> this.view.alpha = valueAnimator.animatedValue as Float
        }
    }
}

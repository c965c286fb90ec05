package app.gardano.popup

import android.animation.ValueAnimator
import android.view.View

/**
 * Moves the picked reaction icon back toward its anchor along a parabola while the popup is
 * dismissed: the animated value is the distance flown leftward (0 to [screenX]); the height is
 * k·(x − tanValue)² − step, so the icon starts level, rises by [step] at x = tanValue and then
 * falls.
 */
internal class ParabolaUpdateListener(
    private val screenX: Int,
    private val view: View,
    private val tanValue: Float,
    private val k: Float,
    private val step: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val x = animation.animatedValue as Float
        view.translationX = -x
        view.translationY = k * (x - tanValue) * (x - tanValue) - step
    }
}

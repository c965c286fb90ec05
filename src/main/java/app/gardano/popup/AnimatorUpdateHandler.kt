package app.gardano.popup

import android.animation.ValueAnimator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * type picks the mode. 0 resizes the LikePopupWindow's bgView width. 1 resizes a FrameLayout's
 * width. Any other value does nothing. target and owner must match type or the casts throw.
 */
internal class AnimatorUpdateHandler(val target: Any, val type: Int, val owner: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when(type){
            0->{
                val marginParams = target as ConstraintLayout.LayoutParams
                val likePopupWindow = owner as LikePopupWindow
                    // The animator must produce Int values, as ValueAnimator.ofInt does.
                    val value = valueAnimator.animatedValue as Int
                    marginParams.width = value
                    // Reassigning layoutParams, not just mutating width, is what makes the view
                    // lay out again.
                    likePopupWindow.binding.bgView.layoutParams = marginParams
            }
            1->{
                val marginParams = target as LinearLayout.LayoutParams
                val frameLayout = owner as FrameLayout

                marginParams.width = valueAnimator.animatedValue as Int
                frameLayout.layoutParams = marginParams
            }
            // Other values were appcompat's own animator branch, which R8 merged in here; the
            // library runs it itself.
            else->{}
        }
    }
}

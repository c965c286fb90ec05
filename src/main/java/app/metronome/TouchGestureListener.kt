/*
 * Drags a slide image down and back up as the user scrolls vertically. The offset builds up in the
 * activity's progress field and is clamped between zero and the menu's full height. That offset
 * sets both the image's top margin and the fade image's alpha. While isReady is false, the first
 * scroll takes progress from the current top margin, so the drag picks up where the panel sits.
 */
package app.metronome

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import app.logging.LogUtils
import com.garlavio.metronome.pages.MetronomeActivity
import app.util.DensityUtils

/**
 * Handles gestures by kind: 0 drags the slide panel of MetronomeActivity. Other kinds use the
 * default handling. target is cast to match kind, so a mismatched pair throws ClassCastException.
 */
class TouchGestureListener(
    val kind: Int,
    val target: Any,
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Returns true only when kind 0 used the scroll; a null first event or an activity with
     * isSliding set returns false, so the scroll counts as unhandled.
     */
    override fun onScroll(e1: MotionEvent?, moveEvent: MotionEvent, distanceX: Float, distanceY: Float): Boolean =
        when (kind) {
            0 -> {
                if (e1 != null) {
                    val activity = target as MetronomeActivity
                    if (!activity.isSliding) {
                        if (!activity.isReady) {
                            activity.progress = (activity.binding.slideImage.layoutParams as ConstraintLayout.LayoutParams).topMargin.toFloat()
                            activity.isReady = true
                        }
                        // distanceY is the previous y minus the new y, so dragging down gives a
                        // negative value and subtracting it grows progress; for example, progress
                        // 100 with distanceY -20 becomes 120.
                        activity.progress -= distanceY
                        // The fully open offset is the menu height plus the bottom image height
                        // plus 10 dp.
                        val maxHeight =
                            activity.binding.menuLayout.height +
                                activity.binding.menuBottomImage.height +
                                DensityUtils.dpToPx(10)
                        // isMenuOpen changes only when an end is reached; between the two ends it
                        // keeps its last value.
                        if (activity.progress >= maxHeight) {
                            activity.progress = maxHeight.toFloat()
                            activity.isMenuOpen = true
                        } else if (activity.progress <= 0) {
                            activity.progress = 0f
                            activity.isMenuOpen = false
                        }
                        LogUtils.logDebug("distanceY:" + distanceY + "----scrollHeight:" + activity.progress)
                        // Alpha falls in a straight line from 1 when closed to 0 when fully open;
                        // for example, maxHeight 400 and progress 100 give 0.75.
                        val alpha = (maxHeight - activity.progress) / maxHeight
                        activity.binding.fadeImage.alpha = alpha
                        val params = activity.binding.slideImage.layoutParams as ConstraintLayout.LayoutParams
                        params.topMargin = activity.progress.toInt()
                        // Assigning layoutParams again makes the view lay out anew so the changed
                        // margin takes effect.
                        activity.binding.slideImage.layoutParams = params
                        // Shows one image resource when the panel is at the top and another
                        // anywhere else.
                        activity.binding.arrowImage.setImageResource(
                            if (params.topMargin == 0) 2131231280 else 2131231279,
                        )
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            else -> super.onScroll(e1, moveEvent, distanceX, distanceY)
        }
}

/*
 * Resizes TopicActivity views once their sizes are known, choosing between two jobs by mode. Mode
 * 0 widens the count label. Any other mode moves the header below the status bar and sets the top
 * frame's height from whether the info block is visible and how many lines the status text wraps
 * to. Each branch unregisters the listener from the view it was added to before editing, so later
 * layout passes don't repeat the change.
 */
package app.listeners

import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.garlavio.topic.pages.TopicActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.util.DensityUtils

class TopicLayoutAdjuster(val activity: TopicActivity, val mode: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (mode) {
            // widen the count label to twice its measured width
            0 -> with(activity) {
                binding.countLabel.let {
                    it.viewTreeObserver.removeOnGlobalLayoutListener(this@TopicLayoutAdjuster)
                    // Example: a 50 px label with dpToPx(5)=15 becomes 115 px wide.
                    it.layoutParams.width = 2 * it.width + DensityUtils.dpToPx(5)
                }
            }
            // make room for the status bar and size the collapsing header
            else -> with(activity) {
                binding.statusText.viewTreeObserver.removeOnGlobalLayoutListener(this@TopicLayoutAdjuster)
                binding.menuContainer.let {
                    (it.layoutParams as CollapsingToolbarLayout.LayoutParams).apply {
                        // This adds to the existing height, so running it twice would add the
                        // status bar height twice.
                        height += statusBarHeight
                    }.let { params -> it.layoutParams = params }
                }
                binding.backIcon.let {
                    (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topMargin = statusBarHeight
                    }.let { params -> it.layoutParams = params }
                }
                binding.frameTop.let {
                    (it.layoutParams as AppBarLayout.LayoutParams).apply {
                        val infoExists = binding.infoContainer.visibility == View.VISIBLE
                        if (infoExists) {
                            // The activity's tabCount field takes the wrapped line count of the
                            // status text.
                            tabCount = binding.statusText.layout.lineCount
                            binding.countLabel.visibility =
                                if (binding.statusText.layout.lineCount > 2) View.VISIBLE else View.GONE
                            binding.infoContainer.bringToFront()
                            // Example: frames of 300+100 px and a 120 px status text over 4 lines
                            // give 400 - 120/4*2 = 340, minus dpToPx(6). This drops the lines
                            // beyond two, to match maxLines = 2 below.
                            height = if (tabCount > 1) {
                                ((binding.frameTop.height + binding.frameBottom.height).toFloat() - binding.statusText.height.toFloat() / tabCount * (tabCount - 2)).toInt() - DensityUtils.dpToPx(6)
                            } else {
                                binding.frameTop.height + binding.frameBottom.height - DensityUtils.dpToPx(6)
                            }
                            binding.statusText.maxLines = 2
                        } else {
                            // With no info block, the frame only grows by the status bar height.
                            height = binding.frameTop.height + statusBarHeight
                        }
                        // The edited params are assigned back so the view picks up the new height.
                        binding.frameTop.layoutParams = this
                    }
                }
            }
        }
    }
}

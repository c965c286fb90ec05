/*
 * Global-layout listener that makes one adjustment once the views are measured, then unregisters
 * itself. Kind 0 casts the activity to CourseHomeActivity and data to Course, and shortens the
 * intro when it wraps past two lines. Any other kind casts them to GroupActivity and
 * GroupDetailResult. It then measures the group intro, shows a more button when the intro is too
 * wide, sizes the collapsing header and toolbar, and registers the activity as the app bar's
 * offset listener. A kind that doesn't match the activity or data type makes the casts throw.
 */
package app.click

import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garlavio.base.page.DonnerActivity
import com.garlavio.data.Course
import com.garlavio.data.GroupDetailResult
import com.garlavio.group.pages.GroupActivity
import com.garlavio.study.pages.CourseHomeActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import config.AppConfig
import app.util.DensityUtils

class GlobalLayoutAdjuster(
    val activity: DonnerActivity,
    val data: Any?,
    val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val binding = (activity as CourseHomeActivity).binding
                // Removed first so this runs once; setting the shortened text below causes another
                // layout pass that would otherwise re-enter this code.
                binding.subtitleView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val subtitleView = binding.subtitleView as TextView
                // lineCount and layout are only meaningful after layout, which is why this check
                // waits for the global layout callback.
                if (subtitleView.lineCount > 2) {
                    val data = data as Course
                    val line1 = data.courseIntro?.subSequence(
                        subtitleView.layout.getLineStart(1),
                        subtitleView.layout.getLineEnd(1)
                    )
                    val text1 = line1.toString()
                    val line0 = data.courseIntro?.subSequence(
                        subtitleView.layout.getLineStart(0),
                        subtitleView.layout.getLineEnd(0)
                    )
                    val text0 = line0.toString()
                    (binding.label as View).visibility = View.VISIBLE
                    // Keep the first two lines less 16 characters, followed by an ellipsis
                    val text =
                        data.courseIntro?.substring(
                            0,
                            text1.length + text0.length - 16
                        ) + "..."
                    // The kept length is the character count of the first two rendered lines minus
                    // 16. For example, lines of 20 and 18 characters keep the first 22 characters
                    // of courseIntro, followed by "...".
                    subtitleView.text = text
                }
            }
            else -> {
                val binding = (activity as GroupActivity).binding
                binding.collapsingLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // A null result or null intro becomes an empty string before measuring.
                val text = (data as GroupDetailResult).data?.groupIntro.orEmpty()
                val fontSize = AppConfig.sp(13)
                val paint = Paint()
                val bounds = Rect()
                paint.textSize = fontSize
                paint.getTextBounds(text, 0, text.length, bounds)
                paint.reset()
                // getTextBounds gives the intro's width drawn on a single line at 13 sp; 10 px is
                // added, and the result is stored on the activity.
                activity.introWidth = bounds.right - bounds.left + 10
                // A single-line width larger than the subtitle's laid-out width means the intro
                // can't fit on one line, so the more button is shown; nothing here hides it again.
                if (activity.introWidth - binding.subtitleText.width > 0) {
                    binding.moreButton.visibility = View.VISIBLE
                }
                val params = binding.collapsingLayout.layoutParams as AppBarLayout.LayoutParams
                binding.collapsingLayout.layoutParams =
                    params.apply {
                        // With the tab container present, the header height is the content height
                        // plus its top margin. When it is gone, the indicator height and 10 dp are
                        // added. For example, 500 + 40 + 6 + 30 gives 576 px.
                        height = if (binding.tabContainer.visibility != View.GONE) {
                            binding.contentLayout.height + (binding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin
                        } else {
                            binding.contentLayout.height + (binding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin + binding.indicatorView.height + DensityUtils.dp(10)
                        }
                    }
                val toolbarParams =
                    binding.toolbarContainer.layoutParams as CollapsingToolbarLayout.LayoutParams
                binding.toolbarContainer.layoutParams = toolbarParams.apply {
                    height = DensityUtils.dp(96) + activity.statusBarHeight
                }
                // The toolbar's height (96 dp plus the status bar) and the back button's top
                // margin both include the status bar height, so they sit beneath the status bar.
                binding.backButton.layoutParams =
                    (binding.backButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topMargin = activity.statusBarHeight
                    }
                (binding.appBar as AppBarLayout).addOnOffsetChangedListener(activity)
            }
        }
    }
}

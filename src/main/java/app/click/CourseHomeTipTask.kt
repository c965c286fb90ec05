/*
 * Runnable that, for any kind other than 0, places and shows a tip under the course home close
 * icon and then posts a kind-0 copy of itself four seconds later, which only calls the activity's
 * hideEmptyViews. If the close icon isn't visible, nothing is shown and nothing is scheduled.
 */
package app.click

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.garlavio.study.pages.CourseHomeActivity
import config.AppConfig
import eltezo.ui.CallbackHandler
import app.util.DensityUtils

class CourseHomeTipTask(val activity: CourseHomeActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> activity.hideEmptyViews()
            else -> {
                val binding = activity.binding
                if (binding.adapter.root.closeIcon.visibility == View.VISIBLE) {
                    val mRect = Rect()
                    val menuIcon = activity.binding.adapter.root.closeIcon
                    // The drawing rect starts in the icon's own coordinates;
                    // offsetDescendantRectToMyCoords turns it into contentLayout coordinates so
                    // its bottom and left can serve as the header's margins.
                    menuIcon.getDrawingRect(mRect)
                    (activity.binding.contentLayout as ViewGroup).offsetDescendantRectToMyCoords(menuIcon, mRect)
                    // Place the tip right below the menu icon
                    val menuParams = binding.header.layoutParams as ViewGroup.MarginLayoutParams
                    val statusBarH = AppConfig.statusBarHeight()
                    // Example: icon bottom 300 px, status bar 60 px, and dp(10) giving 30 px yield
                    // a top margin of 210 px.
                    menuParams.topMargin = mRect.bottom - statusBarH - DensityUtils.dp(10)
                    menuParams.leftMargin = mRect.left
                    binding.bottomView.visibility = View.VISIBLE
                    binding.header.visibility = View.VISIBLE
                    CallbackHandler(activity).postDelayed(
                        CourseHomeTipTask(activity, 0), 4000
                    )
                }
            }
        }
    }
}

/*
 * Handles taps on rows of a course progress list, choosing behaviour by the mode given at
 * construction. In mode 0 the tapped row's group is marked as fully shown and its remaining videos
 * are inserted as new rows directly below it. In other modes, logged-out users are sent to sign-in
 * from the adapter's fragment, and logged-in users have the tapped video passed to the adapter's
 * callbacks. Every path ends by reporting the click to the Sensors Data auto-track helper.
 */
package app.course.ui

import android.view.View
import app.common2.UserSession
import app.logging.SignInNavigator
import com.garlavio.data.CourseProgress
import com.garlavio.data.CourseVideo
import com.garlavio.user.pages.SignInActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CourseItemClickListener(
    private val adapter: CourseProgressAdapter,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Mode 0 expands a progress group; any other mode opens the tapped video.
        when (mode) {
            0 -> {
                val item = view?.tag
                if (item is CourseVideoItem) {
                    val progress: CourseProgress = item.progress
                    progress.showAll = true
                    val items = adapter.items
                    adapter.notifyItemChanged(items.indexOf(item))
                    val list = ArrayList<CourseVideoItem>().apply {
                        // Entries from index 3 onward become new rows, so a subList of five yields
                        // two rows and one of three or fewer yields none; a null subList throws
                        // here.
                        for (index in 3 until progress.subList!!.size) {
                            add(CourseVideoItem((progress.subList as List<CourseVideo>)[index], progress))
                        }
                    }
                    // New rows go right after the tapped row, so with the tapped row at index 4
                    // they start at index 5, and the range notification uses that same start and
                    // count.
                    items.addAll(items.indexOf(item) + 1, list)
                    adapter.notifyItemRangeInserted(items.indexOf(item) + 1, list.size)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            else -> {
                if (!UserSession.isLoggedIn()) {
                    SignInActivity.DEFAULT_INT
                    // The tap is not forwarded to the callbacks on this path, even if the tag
                    // holds a video.
                    SignInNavigator.startSignIn(adapter.fragment, null, false, 6)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                } else {
                    val item = view?.tag
                    if (item is CourseVideoItem) {
                        // A tag that is not a CourseVideoItem is ignored, and only the click
                        // tracking runs.
                        adapter.callbacks.invoke(item.video)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
        }
    }
}

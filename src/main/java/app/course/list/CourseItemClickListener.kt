/*
 * Handles clicks on rows of the search course list, reading the row's SearchVideoItem from the
 * clicked view's tag. In mode 0 it marks the course as fully shown, refreshes the clicked row and
 * inserts rows for every video after the third directly below it. In any other mode a signed-out
 * user is sent to sign-in, and a signed-in user's video goes to the adapter's callback. Every
 * click is then reported to the analytics helper.
 */
package app.course.list

import app.common2.UserSession
import app.logging.SignInNavigator
import com.garlavio.data.CourseVideo
import com.garlavio.data.SearchCourse
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import android.view.View

// kind: 0 = expands the remaining videos of a course, otherwise opens the clicked video (sign-in required)
class CourseItemClickListener(val owner: SearchCourseAdapter, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        var item: SearchVideoItem?
        when (this.kind) {
            0 -> {
                val tag = view.getTag()
                if (tag is SearchVideoItem) {
                    item = tag
                } else {
                    item = null
                }
                if (item != null) {
                    val course: SearchCourse = item.course
                    course.showAll = true
                    val list: MutableList<SearchVideoItem> = this.owner.items
                    this.owner.notifyItemChanged(list.indexOf(item))
                    val list2: MutableList<SearchVideoItem> = ArrayList()
                    // With no sub-list, or three or fewer videos, the loop below adds nothing; for
                    // example, size 5 adds the videos at indices 3 and 4.
                    val size: Int = item.course.subList?.size ?: 0
                    // the first three videos are already shown
                    for (i in 3..<size) {
                        val list3: List<CourseVideo> = course.subList!!
                        list2.add(SearchVideoItem(list3.get(i), course))
                    }
                    // The new rows go just after the clicked item. The later indexOf still finds
                    // the same position because nothing was inserted before it, so the insert
                    // notice covers exactly the added rows.
                    list.addAll(list.indexOf(item) + 1, list2)
                    this.owner.notifyItemRangeInserted(list.indexOf(item) + 1, list2.size)
                }
            }

            else -> if (!UserSession.isLoggedIn()) {
                SignInNavigator.startSignIn(this.owner.fragment, null as String?, false, 6)
            } else {
                val tag: Any? = view.getTag()
                val item2: SearchVideoItem? = tag as? SearchVideoItem
                if (item2 != null) {
                    this.owner.callback.invoke(item2.video)
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

/*
 * Suspend function object that passes each emitted PagingData of course items to the fragment's
 * adapter via submitData.
 */
package app.click

import androidx.paging.PagingData
import study.course.load.CourseListItem

class HomeAdapterCollector(val owner: CourseHomeFragment) : suspend (PagingData<CourseListItem>) -> Unit {
    override suspend fun invoke(value: PagingData<CourseListItem>) {
        owner.adapter.submitData(value)
    }
}

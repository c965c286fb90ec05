package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import study.course.load.CourseListItem

/**
 * Paging source of the course tab's rows, keyed by page number. A refresh starts over at the first
 * page.
 */
abstract class BasePagingSource : PagingSource<Int, CourseListItem>() {
    override fun getRefreshKey(state: PagingState<Int, CourseListItem>): Int? = null
}

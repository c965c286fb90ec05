/*
 * Pages the home feed into CourseListItem rows tagged by kind: 0 for banners, 1 for instructors
 * and 2 for single courses. Page 1 fetches banners, instructors and recommendations at once in the
 * view model's scope. It adds banner and instructor rows only when each call succeeds with a
 * non-empty list. Keys above 1 fetch recommendations alone. After page 1 sets the view model's
 * isLoaded flag, every later load returns an empty page with no next key, and hasData tells the
 * screen whether page 1 produced any rows.
 */
package study.course.load

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingSource
import app.logging.CodecAdapterFactory
import app.remote.getCourseRecommend
import com.garlavio.data.Banners
import com.garlavio.data.CourseRecommendResult
import com.garlavio.data.InstructorsResult
import com.garlavio.study.viewmodels.HomeCourseViewModel
import kotlinx.coroutines.async
import paging.BasePagingSource

class HomeFeedPager(
    val viewModel: HomeCourseViewModel,
) : BasePagingSource() {

    override suspend fun load(pageHandler: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, CourseListItem> {
        // A key of -1 is rejected outright instead of being reported as a load error
        if (pageHandler.key == -1) {
            throw Exception()
        }
        return try {
            // A null key means the first load, which is treated as page 1.
            val currentPageNumber = pageHandler.key ?: 1
            if (viewModel.isLoaded) {
                // A null nextKey tells Paging there is nothing more to load.
                PagingSource.LoadResult.Page(data = emptyList(), prevKey = null, nextKey = null)
            } else {
                CodecAdapterFactory.logDebug("nextPageNumber:$currentPageNumber")
                val items = ArrayList<CourseListItem>().also { list ->
                    val recommendResult: CourseRecommendResult
                    if (currentPageNumber == 1) {
                        // These run in viewModelScope rather than the load's own coroutine, so
                        // cancelling this load does not cancel them.
                        val bannersDeferred = viewModel.viewModelScope.async {
                            fetchHomeCourses(viewModel)
                        }
                        val instructorsDeferred = viewModel.viewModelScope.async {
                            fetchHomeInstructors(viewModel)
                        }
                        val recommendDeferred = viewModel.viewModelScope.async {
                            fetchHomeCourseList(viewModel)
                        }
                        bannersDeferred.start()
                        instructorsDeferred.start()
                        instructorsDeferred.start()
                        // A result of another type throws ClassCastException here, and the catch
                        // turns it into LoadResult.Error.
                        val banners = bannersDeferred.await() as Banners
                        if (banners.isSucceed && (banners.data?.list?.size ?: 0) > 0) {
                            list.add(CourseListItem(0, banners.data?.list))
                        }
                        val instructors = instructorsDeferred.await() as InstructorsResult
                        if (instructors.isSucceed && (instructors.data?.list?.size ?: 0) > 0) {
                            list.add(CourseListItem(1, instructors.data?.list))
                        }
                        recommendResult = recommendDeferred.await() as CourseRecommendResult
                    } else {
                        recommendResult = viewModel.homeRepository.getCourseRecommend()
                    }
                    // Each course is copied out flat from its group, taking the group's instrument
                    // id and name, so every kind-2 row carries its instrument; for example, a
                    // group with 3 courses adds 3 rows.
                    recommendResult.data?.list?.forEach { course ->
                        course.courseList?.forEach { detail ->
                            detail.instrumentId = course.instrumentId
                            detail.instrumentName = course.instrumentName
                            list.add(CourseListItem(2, detail))
                        }
                    }
                }
                // Only page 1 sets hasData and isLoaded.
                if (currentPageNumber == 1) {
                    viewModel.hasData.value = items.isNotEmpty()
                    viewModel.isLoaded = true
                }
                // prevKey is null, so paging only moves forward; nextKey is this page plus one, so
                // page 1 leads to 2.
                PagingSource.LoadResult.Page(items, null, currentPageNumber + 1)
            }
        } catch (th: Exception) {
            PagingSource.LoadResult.Error(th)
        }
    }
}

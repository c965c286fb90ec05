/*
 * Suspends to fetch recommended courses through the view model's home repository.
 */
package study.course.load

import app.remote.getCourseRecommend
import com.garlavio.study.viewmodels.HomeCourseViewModel

suspend fun fetchHomeCourseList(viewModel: HomeCourseViewModel) =
    viewModel.homeRepository.getCourseRecommend()

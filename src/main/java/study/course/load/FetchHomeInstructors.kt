/*
 * Suspends to fetch the instructor list through the view model's course repository.
 */
package study.course.load

import app.remote.getInstructors
import com.garlavio.study.viewmodels.HomeCourseViewModel

suspend fun fetchHomeInstructors(viewModel: HomeCourseViewModel) =
    viewModel.courseRepository.getInstructors()

/*
 * Suspends to fetch the home banners, sending an empty JSON object as parameters.
 */
package study.course.load

import app.remote.getBanners
import com.garlavio.study.viewmodels.HomeCourseViewModel
import org.json.JSONObject

suspend fun fetchHomeCourses(viewModel: HomeCourseViewModel) =
    viewModel.homeRepository.getBanners(JSONObject())

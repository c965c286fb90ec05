/*
 * Loads a course's video list from the goods service with caller-supplied JSON parameters, logging
 * failures and returning an empty CourseVideosResult instead.
 */
package app.remote

import app.logging.logError
import com.garlavio.data.CourseVideosResult
import org.json.JSONObject

class CourseVideosRequest(val api: GoodsRepository, val params: JSONObject) {
    suspend operator fun invoke(): CourseVideosResult {
        return try {
            api.service.getCourseVideos(params)
        } catch (e: Throwable) {
            // Failure is only logged; the returned default object looks like an empty list.
            logError(e, "boltbolt...getCourseVideos error")
            CourseVideosResult()
        }
    }
}

/**
 * Builds and immediately invokes the request for the receiving repository.
 */
suspend fun GoodsRepository.getCourseVideos(params: JSONObject): CourseVideosResult = CourseVideosRequest(this, params)()

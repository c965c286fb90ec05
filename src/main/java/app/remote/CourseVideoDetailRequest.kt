/*
 * Requests course video detail from the goods service, logging and replacing any error with an
 * empty CourseVideoDetailResult.
 */
package app.remote

import app.logging.logError
import com.garlavio.data.CourseVideoDetailResult
import org.json.JSONObject

class CourseVideoDetailRequest(val api: GoodsRepository, val params: JSONObject) {
    suspend operator fun invoke(): CourseVideoDetailResult {
        return try {
            api.service.getCourseVideoDetail(params)
        } catch (e: Throwable) {
            // Logged, not rethrown, so callers cannot tell a failure from an empty reply.
            logError(e, "boltbolt...getCourseVideoDetail error")
            CourseVideoDetailResult()
        }
    }
}

/**
 * Extension shortcut that builds a request and invokes it in one step.
 */
suspend fun GoodsRepository.getVideoDetail(params: JSONObject): CourseVideoDetailResult = CourseVideoDetailRequest(this, params)()

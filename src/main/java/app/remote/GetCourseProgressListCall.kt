/*
 * Fetches the course progress list through the goods repository's service. Any thrown error is
 * logged through the Throwable's logError extension and replaced by a default
 * CourseProgressResult.
 */
package app.remote

import app.logging.logError
import com.garlavio.data.CourseProgressResult
import org.json.JSONObject

suspend fun getCourseProgressListCall(repository: GoodsRepository, params: JSONObject): CourseProgressResult {
    return runCatching {
        return@runCatching repository.service.getCourseProgressList(params)
    }.getOrElse {
        it.logError("boltbolt...getCourseProgressList error")
        return CourseProgressResult()
    }
}

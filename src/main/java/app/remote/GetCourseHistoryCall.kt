/*
 * Fetches course history through the goods repository's service, and can also be called as a
 * GoodsRepository extension. A thrown error is logged and replaced by a default-constructed
 * CourseVideosResult, so callers never see the exception.
 */
package app.remote

import app.logging.logError
import com.garlavio.data.CourseVideosResult
import org.json.JSONObject

suspend fun getCourseHistoryCall(repository: GoodsRepository, params: JSONObject): CourseVideosResult {
    return runCatching {
        return@runCatching repository.service.getCourseHistory(params)
    }.getOrElse {
        logError(it, "boltbolt...getBrowseHistory error")

        return CourseVideosResult()
    }
}

suspend fun GoodsRepository.getCourseHistory(params: JSONObject): CourseVideosResult = getCourseHistoryCall(this, params)

package app.remote

import com.garlavio.data.SearchCoursesResult
import org.json.JSONObject

/**
 * Queries courses.
 *
 * On failure the error is reported and an empty result is returned.
 */
class SearchCoursesCall(
    private val api: GoodsRepository,
    private val params: JSONObject
) {
    suspend fun execute(): SearchCoursesResult {
        return try {
            api.service.queryCourse(params)
        } catch (e: Throwable) {
            Analytics.reportError(e, "boltbolt...queryCourse error")
            // Reported before the fallback, so the failure is still visible even though callers
            // only see an empty result.
            SearchCoursesResult()
        }
    }
}

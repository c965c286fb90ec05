/*
 * Fetches recommended keywords from the lesson service, taking no parameters, and returns an empty
 * RecommendedKeywordListResult if the call throws.
 */
package app.remote

import app.logging.logError
import com.garlavio.data.RecommendedKeywordListResult

class RecommendedKeywordListRequest(val api: LessonRepository) {
    suspend operator fun invoke(): RecommendedKeywordListResult {
        return try {
            // Nothing from the caller is sent.
            api.service.recommendedKeywordList()
        } catch (e: Throwable) {
            logError(e, "boltbolt...recommendedKeywordList error")
            RecommendedKeywordListResult()
        }
    }
}

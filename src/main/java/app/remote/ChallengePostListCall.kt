package app.remote

import com.garlavio.data.PostListResult
import org.json.JSONObject

/**
 * Fetches the challenge post list.
 *
 * On failure the error is reported and an empty result is returned.
 */
class ChallengePostListCall(
    private val api: ExamRepository,
    private val params: JSONObject
) {
    suspend fun execute(): PostListResult {
        // Catching Throwable also catches coroutine cancellation, which then returns an empty
        // result instead of propagating.
        return try {
            api.service.challengePostList(params)
        } catch (e: Throwable) {
            Analytics.reportError(e, "boltbolt...getPostList error")
            PostListResult()
        }
    }
}

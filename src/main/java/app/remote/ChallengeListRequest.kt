/*
 * Fetches the challenge list through the repository's service and, on any failure, returns a
 * default ChallengeListResult, so callers never see an exception.
 */
package app.remote

import com.garlavio.data.ChallengeListResult
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class ChallengeListRequest(val api: ExamRepository, val params: JSONObject) : suspend (CoroutineScope) -> ChallengeListResult {
    /**
     * Lets the request be passed wherever a suspend (CoroutineScope) -> ChallengeListResult
     * function is expected; the scope is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke(): ChallengeListResult {
        return try {
            // A result of another type fails this cast, and the catch below turns that into the
            // default result.
            api.service.challengeList(params) as ChallengeListResult
        } catch (e: Throwable) {
            ChallengeListResult()
        }
    }
}

/*
 * Runs the challenge-detail call on the repository's service with the caller's JSON parameters;
 * any thrown error is swallowed and an empty ChallengeDetailResult returned.
 */
package app.remote

import com.garlavio.data.ChallengeDetailResult
import org.json.JSONObject

class ChallengeDetailRequest(val api: ExamRepository, val params: JSONObject) {
    suspend operator fun invoke(): ChallengeDetailResult {
        return try {
            api.service.challengeDetail(params)
        } catch (e: Throwable) {
            ChallengeDetailResult()
        }
    }
}

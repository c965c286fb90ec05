package app.remote

import com.garlavio.data.ChallengeRuleResult
import org.json.JSONObject

/**
 * Fetches the challenge rules.
 *
 * On failure an empty result is returned.
 */
class ChallengeRuleCall(
    private val api: ExamRepository,
    private val params: JSONObject
) {
    suspend fun execute(): ChallengeRuleResult {
        return try {
            api.service.challengeRule(params)
        } catch (e: Throwable) {
            // The error is dropped without reporting; only the empty result signals failure.
            ChallengeRuleResult()
        }
    }
}

package app.remote

import com.garlavio.data.ChallengeListResult
import org.json.JSONObject

class ChallengeListRequest(val api: ExamRepository, val params: JSONObject) {
    suspend operator fun invoke(): ChallengeListResult {
        return try {
            api.netService.challengeList(params)
        } catch (e: Throwable) {
            // Failures are neither logged nor rethrown, and a default-constructed result is
            // returned.
            ChallengeListResult()
        }
    }
}

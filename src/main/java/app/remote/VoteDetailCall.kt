/*
 * Fetches vote details from the quiz service; any throwable is logged and answered with an empty
 * VoteDetailResult, so callers never need to catch.
 */
package app.remote

import app.logging.CodecAdapterFactory
import com.garlavio.data.VoteDetailResult
import org.json.JSONObject

suspend fun voteDetailCall(repository: QuizRepository, params: JSONObject): VoteDetailResult {
    return try {
        repository.service.voteDetail(params)
    } catch (e: Throwable) {
        CodecAdapterFactory.logError(e, "boltbolt...voteDetail error")
        VoteDetailResult()
    }
}

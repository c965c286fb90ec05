/*
 * Calls the quiz service's voteReplyComment endpoint; any throwable is logged, and a default
 * VoteReplyCommentResult is returned in place of the exception.
 */
package app.remote

import app.logging.CodecAdapterFactory
import com.garlavio.data.VoteReplyCommentResult
import org.json.JSONObject

suspend fun voteReplyCommentCall(repository: QuizRepository, params: JSONObject): VoteReplyCommentResult {
    return try {
        repository.service.voteReplyComment(params)
    } catch (e: Throwable) {
        CodecAdapterFactory.logError(e, "boltbolt...voteReplyComment error")
        VoteReplyCommentResult()
    }
}

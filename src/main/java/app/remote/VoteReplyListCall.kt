/*
 * Fetches vote comments together with their replies through the quiz repository's service using
 * the given parameters; if the call throws, the error is logged and a default
 * VoteCommentWithReplyListResult is returned.
 */
package app.remote

import app.logging.CodecAdapterFactory
import com.garlavio.data.VoteCommentWithReplyListResult
import org.json.JSONObject

suspend fun voteReplyListCall(owner: QuizRepository, params: JSONObject): VoteCommentWithReplyListResult {
    return try {
        owner.service.voteReplyList(params)
    } catch (e: Throwable) {
        CodecAdapterFactory.logError(e, "boltbolt...replyList error")
        VoteCommentWithReplyListResult()
    }
}

/*
 * Sends a dislike on a vote comment via the quiz service, handing any throwable to ErrorLog.report
 * and returning what that call gives back.
 */
package app.remote

import app.errors.ErrorLog
import com.garlavio.data.BaseResult
import org.json.JSONObject

suspend fun VoteCommentDislikeCall(repository: QuizRepository, params: JSONObject): BaseResult {
    return try {
        repository.service.voteCommentDislike(params)
    } catch (e: Throwable) {
        ErrorLog.report(e, "boltbolt...voteCommentDislike error")
    }
}

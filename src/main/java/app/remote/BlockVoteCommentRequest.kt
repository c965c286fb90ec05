/*
 * Calls the quiz repository's service to block a vote comment; on any Throwable, the value
 * reportError gives becomes the result.
 */
package app.remote

import com.garlavio.data.BaseResult
import org.json.JSONObject

// Blocks a vote comment
suspend fun BlockVoteCommentRequest(repository: QuizRepository, params: JSONObject): BaseResult {
    return try {
        repository.service.blockVoteComment(params)
    } catch (throwable: Throwable) {
        reportError(throwable, "devlog...blockVoteComment error")
    }
}

package app.remote

import com.garlavio.data.CommentResult
import org.json.JSONObject
import app.errors.ErrorLog as ErrorReporter

/**
 * Adds a comment.
 *
 * On failure the error is reported and an empty result is returned.
 */
class AddCommentCall(
    private val api: KnowledgeRepository,
    private val params: JSONObject
) {
    suspend fun execute(): CommentResult {
        return try {
            api.service.addComment(params)
        } catch (e: Throwable) {
            ErrorReporter.report(e, "boltbolt...addComment error")
            // Callers get this empty CommentResult for every kind of failure, after the error has
            // been reported.
            CommentResult()
        }
    }
}

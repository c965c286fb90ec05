package app.remote

import org.json.JSONObject
import app.errors.ErrorLog

/**
 * Deletes a comment.
 *
 * On failure the result of the error log call is returned instead of a [com.garlavio.data.BaseResult].
 */
class DeleteCommentCall(
    private val api: KnowledgeRepository,
    private val params: JSONObject
) {
    suspend fun execute(): Any {
        return try {
            api.service.deleteComment(params)
        } catch (e: Throwable) {
            // ErrorLog.report's result becomes the return value; callers should type-check before
            // reading it as a reply.
            ErrorLog.report(e, "boltbolt...deleteComment error")
        }
    }
}

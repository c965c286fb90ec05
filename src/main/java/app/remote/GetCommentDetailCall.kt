package app.remote

import com.garlavio.data.CommentResult
import org.json.JSONObject
import app.errors.ErrorLog as ErrorReporter

/**
 * Fetches the detail of a comment by its id.
 *
 * On failure the error is reported and an empty result is returned.
 */
class GetCommentDetailCall(
    private val commentId: String,
    private val api: KnowledgeRepository
) {
    suspend fun execute(): CommentResult {
        return try {
            // Params are built inside try, so a failure while building the commentId request is
            // reported and yields an empty result.
            val params = JSONObject()
            params.put("commentId", commentId)
            api.service.getCommentDetail(params)
        } catch (e: Throwable) {
            ErrorReporter.report(e, "boltbolt...getCommentDetail error")
            CommentResult()
        }
    }
}

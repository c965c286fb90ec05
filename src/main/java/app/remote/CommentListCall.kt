/*
 * Loads comments through the knowledge repository's service with the caller's body, falling back
 * to a default CommentListResult after reporting any throwable.
 */
package app.remote

import com.garlavio.data.CommentListResult
import org.json.JSONObject

suspend fun getCommentList(repo: KnowledgeRepository, body: JSONObject): CommentListResult {
    try {
        val result = repo.service.getCommentList(body)
        return result
    }catch (e : Throwable) {
        Analytics.reportError(e,"tracetrace...getCommentList error")
        return CommentListResult()
    }
}

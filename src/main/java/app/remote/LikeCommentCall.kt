/*
 * Builds a commentId body and sends it to like or dislike; any throwable is reported and mapped to
 * ExceptionBaseResult.
 */
package app.remote

import com.garlavio.data.BaseResult
import com.garlavio.data.ExceptionBaseResult
import org.json.JSONObject

suspend fun likeComment(
    repo: KnowledgeRepository, commentId: String, like: Boolean
): BaseResult {
    try {
        val body = JSONObject()
        body.put("commentId", commentId)
        // True calls likeComment, false calls dislikeComment, with the same body.
        var result : BaseResult = if (like) {
            repo.service.likeComment(body)
        } else {
            repo.service.dislikeComment(body)
        }
        return result
    }catch (e : Throwable) {
        Analytics.reportError(e,"tracetrace...likeComment error")
        return ExceptionBaseResult()
    }
}

/*
 * Asks the quiz repository's service for the noUseCommentList data with the given JSON parameters;
 * any Throwable is logged and a new VoteCommentsResult returned.
 */
package app.remote

import app.logging.CodecAdapterFactory
import com.garlavio.data.VoteCommentsResult
import org.json.JSONObject

// Returns an empty result when the request fails.
suspend fun fetchNoUseComments(repository: QuizRepository, params: JSONObject): VoteCommentsResult =
    try { repository.service.noUseCommentList(params) } catch (e: Throwable) {
        CodecAdapterFactory.logError(e, "boltbolt...noUseCommentList error")
        VoteCommentsResult()
    }

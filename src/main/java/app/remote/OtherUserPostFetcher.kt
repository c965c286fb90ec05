/*
 * Fetches another user's posts through the quiz repository's getUserPost call with the given
 * parameters; any Throwable is logged and replaced by a new PostListResult.
 */
package app.remote

import app.logging.CodecAdapterFactory
import com.garlavio.data.PostListResult
import org.json.JSONObject

// Returns an empty result when the request fails.
suspend fun fetchOtherUserPosts(repository: QuizRepository, params: JSONObject): PostListResult =
    try { repository.service.getUserPost(params) } catch (e: Throwable) {
        CodecAdapterFactory.logError(e, "boltbolt...getOtherUserPost error")
        PostListResult()
    }

/*
 * Fetches the featured post list through the owner's service with the given parameters; if the
 * call throws, the error is logged and a default PostListResult is returned.
 */
package app.remote

import app.logging.logError
import com.garlavio.data.PostListResult
import org.json.JSONObject

suspend fun featuredPostListCall(owner: OrderRepository, params: JSONObject): PostListResult {
    return try {
        owner.service.getFeaturedPostList(params)
    } catch (e: Throwable) {
        logError(e, "boltbolt...getFeaturedPostList error")
        PostListResult()
    }
}

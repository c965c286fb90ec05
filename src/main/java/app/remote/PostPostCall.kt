/*
 * Submits a new post via the given repository's service, falling back to a default PostResult
 * after logging any thrown error.
 */
package app.remote

import logs.LogBuffer
import com.garlavio.data.PostResult
import org.json.JSONObject

suspend fun PostPostCall(owner: OrderRepository, params: JSONObject): PostResult {
    return try {
        owner.service.postPost(params)
    } catch (e: Throwable) {
        LogBuffer.log(e, "boltbolt...postPost error")
        PostResult()
    }
}

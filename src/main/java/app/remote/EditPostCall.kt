/*
 * Passes the edit parameters to the owner's service and returns its PostResult; if the call
 * throws, the error is logged and a default PostResult is returned.
 */
package app.remote

import app.logging.CodecAdapterFactory
import com.garlavio.data.PostResult
import org.json.JSONObject

suspend fun EditPostCall(owner: OrderRepository, params: JSONObject): PostResult {
    return try {
        owner.service.editPost(params)
    } catch (e: Throwable) {
        CodecAdapterFactory.logError(e, "boltbolt...editPost error")
        PostResult()
    }
}

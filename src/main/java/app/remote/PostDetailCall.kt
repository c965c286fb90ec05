/*
 * Fetches a post's detail through the repository's service, logging any thrown error and returning
 * a default PostDetailResult instead of propagating it.
 */
package app.remote

import logs.LogBuffer
import app.remote.OrderRepository as PostRepository
import com.garlavio.data.PostDetailResult
import org.json.JSONObject

suspend fun PostRepository.PostDetailCall(params: JSONObject): PostDetailResult {
    return try {
        service.getPostDetail(params)
    } catch (e: Throwable) {
        LogBuffer.log(e, "boltbolt...getPostDetail error")
        PostDetailResult()
    }
}

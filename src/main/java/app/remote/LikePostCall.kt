/*
 * Sends a like or unlike for one post as a suspend function object; any throwable goes to
 * ErrorLog.report, whose return value becomes the result.
 */
package app.remote

import android.text.TextUtils
import app.errors.ErrorLog
import com.garlavio.data.BaseResult
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class LikePostCall(private val postId: String?, private val like: Boolean, private val likeType: String?, private val repository: OrderRepository) : suspend (CoroutineScope) -> BaseResult {
  override suspend fun invoke(scope: CoroutineScope): BaseResult {
    return try {
        val json = JSONObject().apply {
            put("postId", postId)
        }
        if (like) {
            // isEmpty is true for null and empty text, so likeType is sent only when it has
            // content; an unlike sends postId alone.
            if (!TextUtils.isEmpty(likeType)) {
                json.put("likeType", likeType)
            }
            repository.service.likePost(json)
        } else {
            repository.service.disLikePost(json)
        }

    } catch (e: Throwable) {
        ErrorLog.report(e, "boltbolt...likePost error")
    }
}
}

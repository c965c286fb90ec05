package app.remote

import android.text.TextUtils
import app.errors.ErrorLog
import com.garlavio.data.BaseResult
import org.json.JSONObject

suspend fun LikePostCall(postId: String, like: Boolean, likeType: String, repository: OrderRepository): BaseResult {
    return try {
        val json = JSONObject().apply {
            put("postId", postId)
        }
        // like picks likePost or disLikePost, and both send the same postId body.
        if (like) {
            // likeType is sent only when liking and not empty.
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

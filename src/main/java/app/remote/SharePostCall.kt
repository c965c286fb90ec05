package app.remote

import app.logging.logError
import com.garlavio.data.BaseResult
import org.json.JSONObject

/** Tells the server a post was shared (it counts the shares). */
suspend fun SharePostCall(owner: OrderRepository, params: JSONObject): BaseResult {
    return try {
        owner.service.sharePost(params)
    } catch (e: Throwable) {
        logError(e, "boltbolt...sharePost error")
        BaseResult()
    }
}

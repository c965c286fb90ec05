package app.remote

import com.garlavio.data.BaseResult
import com.garlavio.data.ExceptionBaseResult
import org.json.JSONObject

/**
 * Marks an item as complete.
 *
 * On failure the error is reported and an [ExceptionBaseResult] is returned.
 */
class MarkCompleteCall(
    private val api: GoodsRepository,
    private val params: JSONObject
) {
    suspend fun execute(): BaseResult {
        return try {
            api.service.markAsComplete(params)
        } catch (e: Throwable) {
            Analytics.reportError(e, "boltbolt...markAsComplete error")
            // Failure returns the ExceptionBaseResult subtype, so a type check on the result
            // separates a caught error from a server reply.
            ExceptionBaseResult()
        }
    }
}

suspend fun GoodsRepository.completeVideo(params: JSONObject): BaseResult = MarkCompleteCall(this, params).execute()

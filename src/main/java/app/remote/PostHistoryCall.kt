/*
 * Loads post history from the service; on any throwable it logs the error and yields a default
 * PostHistoryResult instead of rethrowing.
 */
package app.remote

import logs.LogBuffer
import com.garlavio.data.PostHistoryResult
import org.json.JSONObject

suspend fun OrderRepository.PostHistoryCall(params: JSONObject): PostHistoryResult {
    return try {
        service.getPostHistory(params)
    } catch (e: Throwable) {
        LogBuffer.log(e, "boltbolt...getPostHistory error")
        PostHistoryResult()
    }
}

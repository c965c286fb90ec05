/*
 * Sends a disfavor request through GoodsRepository's service; any throwable is logged and replaced
 * by a new ExceptionBaseResult, so nothing propagates to the caller.
 */
package app.remote

import app.logging.logError
import com.garlavio.data.BaseResult
import com.garlavio.data.ExceptionBaseResult
import org.json.JSONObject

suspend fun disfavorCall(repository: GoodsRepository, params: JSONObject): BaseResult {
    return try {
        repository.service.disfavor(params)
    } catch (e: Throwable) {
        logError(e, "boltbolt...disfavor error")
        ExceptionBaseResult()
    }
}

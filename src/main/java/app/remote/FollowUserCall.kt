/*
 * Sends a follow request through the message repository's service, returning its result as is; any
 * throwable is reported and mapped to ExceptionBaseResult.
 */
package app.remote

import com.garlavio.data.BaseResult
import com.garlavio.data.ExceptionBaseResult
import org.json.JSONObject

suspend fun followUser(
    repo: MessageRepository,body: JSONObject
):  BaseResult {
    try {
        val result = repo.service.followUser(body)
        return result
    }catch (e : Throwable) {
        Analytics.reportError(e,"tracetrace...follow error")
        return ExceptionBaseResult()
    }
}

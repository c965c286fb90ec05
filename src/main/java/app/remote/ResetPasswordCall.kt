/*
 * Requests a password reset through the user service; any thrown error is logged and replaced by
 * an ExceptionBaseResult, so a failure arrives as a value.
 */
package app.remote

import logs.LogBuffer
import com.garlavio.data.BaseResult
import com.garlavio.data.ExceptionBaseResult
import org.json.JSONObject

suspend fun UserRepository.ResetPasswordCall(params: JSONObject): BaseResult {
    return try {
        service.resetPassword(params)
    } catch (e: Throwable) {
        LogBuffer.log(e, "boltbolt...resetPassword error")
        ExceptionBaseResult()
    }
}

/*
 * Sends a password change through the user service; any Throwable is logged and answered with an
 * ExceptionBaseResult, not rethrown.
 */
package app.remote

import app.logging.logError

import com.garlavio.data.BaseResult
import com.garlavio.data.ExceptionBaseResult
import org.json.JSONObject

// 更换密码
suspend fun UserRepository.changePassword(params: JSONObject): BaseResult {
    return try {
        service.changePassword(params)
    } catch (throwable: Throwable) {
        logError(throwable, "devlog...changePassword error")
        ExceptionBaseResult()
    }
}

package app.remote

import com.garlavio.data.BaseResult
import com.garlavio.data.ExceptionBaseResult
import org.json.JSONObject

// Check whether the verification code is correct
suspend fun AccountRepository.checkVerifyCode(params: JSONObject): BaseResult {
    return try {
        // Any thrown error is logged and turned into ExceptionBaseResult, never rethrown to the
        // caller.
        service.checkVerifyCode(params)
    } catch (throwable: Throwable) {
        logError(throwable, "devlog...checkVerifyCode error")
        ExceptionBaseResult()
    }
}

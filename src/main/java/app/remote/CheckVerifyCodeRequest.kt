/*
 * Checks a verification code through the user service with the caller's parameters; a thrown
 * failure is logged via CodecAdapterFactory and becomes an ExceptionBaseResult.
 */
package app.remote

import app.logging.CodecAdapterFactory
import com.garlavio.data.BaseResult
import com.garlavio.data.ExceptionBaseResult
import org.json.JSONObject

// Check whether the verification code is correct
suspend fun UserRepository.checkVerifyCode(params: JSONObject): BaseResult {
    return try {
        service.checkVerifyCode(params)
    } catch (throwable: Throwable) {
        CodecAdapterFactory.logError(throwable, "devlog...checkVerifyCode error")
        ExceptionBaseResult()
    }
}

/*
 * Requests a sign-in phone verification code from the user service, returning ErrorLog.report's
 * value in place of the result if the call throws.
 */
package app.remote

import app.errors.ErrorLog
import com.garlavio.data.BaseResult
import org.json.JSONObject

suspend fun UserRepository.signinPhoneCodeCall(params: JSONObject): BaseResult {
    return try {
        service.requestSigninPhoneVerificationCode(params)
    } catch (e: Throwable) {
        ErrorLog.report(e, "boltbolt...requestSigninPhoneVerificationCode error")
    }
}

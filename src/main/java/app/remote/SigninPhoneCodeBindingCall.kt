/*
 * Asks the user service to send a sign-in phone verification code for binding; a throwable is
 * passed to ErrorLog.report and its return value is returned.
 */
package app.remote

import app.errors.ErrorLog
import com.garlavio.data.BaseResult
import org.json.JSONObject

suspend fun UserRepository.signinPhoneCodeBindingCall(params: JSONObject): BaseResult {
    return try {
        service.requestSigninPhoneVerificationCode4Binding(params)
    } catch (e: Throwable) {
        ErrorLog.report(e, "boltbolt...requestSigninPhoneVerificationCode4Binding error")
    }
}

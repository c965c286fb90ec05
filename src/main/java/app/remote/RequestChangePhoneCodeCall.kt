/*
 * Asks the owner's service to send a verification code for changing the phone number; if it
 * throws, the result is whatever the error-recording call returns.
 */
package app.remote

import org.json.JSONObject

suspend fun requestChangePhoneCodeCall(owner: UserRepository, params: JSONObject): Any? {
    return try {
        owner.service.requestChangePhoneVerificationCode(params)
    } catch (e: Throwable) {
        Analytics.recordError(e, "boltbolt...requestChangePhoneVerificationCode verify code error")
    }
}

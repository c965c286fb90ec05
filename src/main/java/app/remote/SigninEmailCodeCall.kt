/*
 * Requests an email sign-in verification code through the owner's service; if it throws, the
 * result is whatever the error-recording call returns.
 */
package app.remote

import org.json.JSONObject

suspend fun signinEmailCodeCall(owner: UserRepository, params: JSONObject): Any? {
    return try {
        owner.service.requestSigninEmailVerificationCode(params)
    } catch (e: Throwable) {
        Analytics.recordError(e, "boltbolt...signinWithEmailVerificationCode error")
    }
}

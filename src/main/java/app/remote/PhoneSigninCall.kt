/*
 * Signs a user in with a phone verification code. On success it saves the user, refreshes the
 * analytics session and uploads user info, then logs a Phone event; on failure it logs a failure
 * event.
 */
package app.remote

import android.os.Bundle
import app.analytics.AnalyticsSession
import app.analytics.EventParamCollector
import app.logging.CodecAdapterFactory
import com.garlavio.data.User
import org.json.JSONObject

suspend fun PhoneSigninCall(repository: UserRepository, params: JSONObject): User {
    return try {
        val res = repository.service.signinWithPhoneVerificationCode(params)
        if (res.isSucceed()) {
            repository.saveUser(res)
            AnalyticsSession.refresh()
            repository.uploadUserInfo()
            // Unlike the other sign-in calls, every successful phone sign-in is logged as
            // Register_success, with no firstLogin check.
            EventParamCollector.logEvent(Bundle().apply { putString("register_type", "Phone") }, "Register_success")
        } else {
            EventParamCollector.logEvent(Bundle().apply { putString("register_type", "Phone"); putString("fail_reason", res.msg ?: "") }, "Register_fail")
        }
        res
    } catch (e: Throwable) {
        CodecAdapterFactory.logError(e, "boltbolt...signinWithPhoneVerificationCode verify code error")
        User()
    }
}

/*
 * Signs in with Google by sending params to signinGoogle. On success it stores the user, refreshes
 * the analytics session and logs one event; a refused answer logs Signin_fail with the server's
 * msg. The answer is returned as the server sent it, and a thrown error is logged and replaced by
 * a new User().
 */
package app.remote

import android.os.Bundle
import app.analytics.AnalyticsSession
import app.analytics.EventParamCollector
import app.logging.CodecAdapterFactory
import com.garlavio.data.User
import org.json.JSONObject

suspend fun SigninGoogleCall(repository: UserRepository, params: JSONObject): User {
    return try {
        val res = repository.service.signinGoogle(params)
        if (res.isSucceed()) {
            repository.saveUser(res)
            AnalyticsSession.refresh()
            // Only firstLogin true counts as a registration; false, or data that is missing, is
            // logged as an ordinary sign-in.
            if (res.data?.firstLogin == true) {
                EventParamCollector.logEvent(Bundle().apply { putString("register_type", "Google") }, "Register_success")
            } else {
                EventParamCollector.logEvent(Bundle().apply { putString("signin_type", "Google") }, "Signin_success")
            }
        } else {
            EventParamCollector.logEvent(Bundle().apply { putString("signin_type", "Google"); putString("fail_reason", res.msg ?: "") }, "Signin_fail")
        }
        res
    } catch (e: Throwable) {
        CodecAdapterFactory.logError(e, "boltbolt...signinGoogle error")
        User()
    }
}

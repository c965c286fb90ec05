/*
 * Verifies a signup code and returns the server's User, logging a Register_fail or
 * Register_success event with Email as the register type.
 */
package app.remote

import android.os.Bundle
import app.analytics.AnalyticsSession
import app.analytics.EventParamCollector.logEvent
import app.logging.logError
import com.garlavio.data.User
import org.json.JSONObject

suspend fun signupVerifyCodeCall(repository: UserRepository, params: JSONObject): User {
    return runCatching {
        val ret = repository.service.signupVerifyCode(params)

        if (!ret.isSucceed) {
            val params = Bundle().apply {
                putString("register_type", "Email")
                putString("fail_reason", ret.msg.orEmpty())
            }
            logEvent(params, "Register_fail")

            return ret
        } else {
            // Order on success: store the user, mark the analytics session as logged in, then
            // upload user info. A throw from any of these steps discards ret and returns a default
            // User.
            repository.saveUser(ret)

            AnalyticsSession.login()

            repository.uploadUserInfo()

            val params = Bundle().apply {
                putString("register_type", "Email")
            }
            logEvent(params, "Register_success")

            return ret
        }
    }.getOrElse {
        // The value of logError is unused, and run only supplies a default User for any thrown
        // error.
        return@getOrElse it.logError("boltbolt...signup verify code error").run {
            User()
        }
    }
}

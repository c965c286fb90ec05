package app.remote

import app.analytics.AnalyticsSession
import app.logging.CodecAdapterFactory
import com.garlavio.data.User
import org.json.JSONObject

/**
 * Password sign-in. The user is saved only on success; the caller logs the outcome. Any thrown
 * error is logged and replaced by an empty User().
 */
suspend fun UserRepository.signinCall(params: JSONObject): User {
    return try {
        val res = service.signin(params)
        if (res.isSucceed()) {
            saveUser(res)
            AnalyticsSession.refresh()
        }
        res
    } catch (e: Throwable) {
        CodecAdapterFactory.logError(e, "boltbolt...signin error")
        User()
    }
}

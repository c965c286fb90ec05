/*
 * Signs the user out by logging out of Sensors analytics, calling the server sign-out, recording a
 * success or failure event, flushing cookies and clearing Twitter and Google sign-in, and then
 * resetting local user state. The local reset after the runCatching block runs whether the server
 * reported success, reported failure or threw. A thrown error yields an ExceptionBaseResult, and
 * otherwise the server's own result is returned.
 */
package app.remote

import com.google.android.gms.auth.api.signin.GoogleSignIn
import android.os.Bundle
import android.webkit.CookieManager
import app.analytics.EventParamCollector.logEvent
import app.logging.logError
import app.common2.UserSession.clearUserSession
import com.garlavio.DonnerApplication
import com.garlavio.data.BaseResult
import com.garlavio.data.ExceptionBaseResult
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.mmkv.MMKV
import com.twitter.sdk.android.core.TwitterCore

suspend fun SignOutCall(repository: UserRepository): BaseResult {
    // The analytics logout comes before the network call, so it still happens if the request
    // throws.
    SensorsDataAPI.sharedInstance().logout()

    val result = runCatching {
        return@runCatching repository.service.signout().also {
            if (!it.isSucceed) {
                val params = Bundle().apply {
                    putString("fail_reason", it.msg.orEmpty())
                    putString("signout_type", "exit_byself")
                }
                logEvent(params, "Signout_fail")
            } else {
                val params = Bundle().apply {
                    putString("signout_type", "exit_byself")
                }
                logEvent(params, "Signout_success")
            }

            // These cleanups run after both succeeded and failed server responses but are skipped
            // if signout() throws. An exception from any of them also turns the result into
            // ExceptionBaseResult.
            CookieManager.getInstance().flush()

            // 清除twitter登录信息
            TwitterCore.getInstance().sessionManager.clearActiveSession()

            // 退出Google登录
            val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            builder.requestEmail()
            builder.requestProfile()
            val options = builder.build()
            GoogleSignIn.getClient(DonnerApplication.instance, options).signOut()
        }
    }.getOrElse {
        it.logError("boltbolt...signout error")

        ExceptionBaseResult()
    }

    // This reset and the session clearing run after the result is settled, so local state is
    // cleared even when the server call failed or threw.
    MMKV.defaultMMKV(2, null).putLong("user_last_update_time", 0L)
    clearUserSession()

    return result
}

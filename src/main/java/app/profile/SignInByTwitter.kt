/*
 * Signs in with an active Twitter session by sending its OAuth token and secret to
 * TwitterSigninCall on the IO dispatcher, then posts the result on "signin", tagged with login
 * type 3. A failed sign-in also flushes WebView cookies and clears the Twitter SDK's active
 * session. The class wraps the function for Java.
 */
package app.profile

import app.remote.TwitterSigninCall
import com.garlavio.user.viewmodels.ProfileViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterSession
import android.webkit.CookieManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun signInByTwitter(viewModel: ProfileViewModel, session: TwitterSession) {
    val params = JSONObject().apply {
        put("oauthToken", session.authToken.token)
        put("oauthTokenSecret", session.authToken.secret)
    }
    val result = withContext(Dispatchers.IO) {
        TwitterSigninCall(viewModel.repository, params)
    }
    result.loginType = 3
    // Cleanup runs before the post, so a subscriber reacting to a failure already finds no active
    // session.
    if (!result.isSucceed()) {
        CookieManager.getInstance().flush()
        TwitterCore.getInstance().sessionManager.clearActiveSession()
    }
    LiveEventBus.get<Any>("signin").post(result)
}

/** [signInByTwitter] as a coroutine block, for launching from Java; completion is unused. */
class SignInByTwitter(
    private val viewModel: ProfileViewModel,
    private val session: TwitterSession,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = signInByTwitter(viewModel, session)
}

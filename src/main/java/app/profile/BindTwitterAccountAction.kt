/*
 * Builds a bind request from a Twitter session's token and secret, runs BindTwitterTask on the IO
 * dispatcher and then publishes the result in twitterResult. On a failed result it first wipes the
 * WebView cookies and the SDK's active session. The class wraps this as a launchable suspend
 * block.
 */
package app.profile

import android.webkit.CookieManager
import app.remote.BindTwitterTask
import com.garlavio.user.viewmodels.AccountBindingViewModel
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun AccountBindingViewModel.bindTwitterAccountAction(twitterSession: TwitterSession) {
    // The body carries exactly two keys, oauthToken and oauthTokenSecret, both read from the
    // session's auth token.
    val requestBody = JSONObject()
    requestBody.put("oauthToken", twitterSession.authToken.token)
    requestBody.put("oauthTokenSecret", twitterSession.authToken.secret)
    val result = withContext(Dispatchers.IO) {
        BindTwitterTask(userRepository, requestBody).execute()
    }
    // Cleanup runs on the caller's context after the IO work, and before the result is published,
    // so observers of twitterResult see a failure only once the session is already cleared.
    if (!result.isSucceed) {
        // Drop the web cookies and the stored session so the next attempt starts clean
        val cookieManager = CookieManager.getInstance()
        // A null callback means the removal result is not reported, and flush then persists the
        // cookie store's current state.
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
        TwitterCore.getInstance().sessionManager.clearActiveSession()
    }
    // Set for both success and failure.
    twitterResult.value = result
}

/** [bindTwitterAccountAction] as a coroutine block, for launching from Java; completion is unused. */
class BindTwitterAccountAction(
    private val model: AccountBindingViewModel,
    private val session: TwitterSession,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The session is captured at construction and read only when the block runs.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = model.bindTwitterAccountAction(session)
}

/*
 * Exchanges a Reddit authorization code for a sign-in through SigninRedditCall, tags the result
 * with login type 4 and posts it on "signin"; the class lets Java launch the function with just
 * the view model and code.
 */
package app.profile

import app.remote.SigninRedditCall
import com.garlavio.user.viewmodels.ProfileViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun signInByReddit(viewModel: ProfileViewModel, code: String) {
    // Only the code is sent, so the request body is {"code": code}.
    val params = JSONObject().apply {
        put("code", code)
    }
    val result = withContext(Dispatchers.IO) {
        SigninRedditCall(viewModel.repository, params)
    }
    result.loginType = 4
    LiveEventBus.get<Any>("signin").post(result)
}

/** [signInByReddit] as a coroutine block, for launching from Java; completion is unused. */
class SignInByReddit(
    private val viewModel: ProfileViewModel,
    private val code: String,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = signInByReddit(viewModel, code)
}

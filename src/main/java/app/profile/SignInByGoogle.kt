/*
 * Runs the Google sign-in call on the IO dispatcher with the caller's params, tags the result with
 * login type 2 and posts it on the shared "signin" channel; the wrapper class lets Java launch it.
 */
package app.profile

import app.remote.SigninGoogleCall
import com.garlavio.user.viewmodels.ProfileViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun signInByGoogle(viewModel: ProfileViewModel, params: JSONObject) {
    val result = withContext(Dispatchers.IO) {
        SigninGoogleCall(viewModel.repository, params)
    }
    result.loginType = 2
    // The result is posted whether or not the call succeeded, so subscribers must check it
    // themselves.
    LiveEventBus.get<Any>("signin").post(result)
}

/** [signInByGoogle] as a coroutine block, for launching from Java; completion is unused. */
class SignInByGoogle(
    private val viewModel: ProfileViewModel,
    private val params: JSONObject,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = signInByGoogle(viewModel, params)
}

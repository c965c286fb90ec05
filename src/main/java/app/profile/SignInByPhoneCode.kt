/*
 * Signs in by phone and code through PhoneSigninCall on the IO dispatcher, then tags the result
 * with login type 6 and posts it on "signin"; the class adapts the function for launching from
 * Java.
 */
package app.profile

import app.remote.PhoneSigninCall
import com.garlavio.user.viewmodels.ProfileViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun signInByPhoneCode(viewModel: ProfileViewModel, params: JSONObject) {
    val result = withContext(Dispatchers.IO) {
        PhoneSigninCall(viewModel.repository, params)
    }
    // The type is set before posting, so listeners on "signin" never receive an untagged result.
    result.loginType = 6
    LiveEventBus.get<Any>("signin").post(result)
}

/** [signInByPhoneCode] as a coroutine block, for launching from Java; completion is unused. */
class SignInByPhoneCode(
    private val viewModel: ProfileViewModel,
    private val params: JSONObject,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = signInByPhoneCode(viewModel, params)
}

/*
 * Signs in with the account fields in params on the IO dispatcher, tags the result with login type
 * 0 and broadcasts it on the "signin" bus channel, which every sign-in function in this package
 * shares.
 */
package app.profile

import app.remote.emailSigninCall
import com.garlavio.user.viewmodels.ProfileViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SignInByAccount(
    private val viewModel: ProfileViewModel,
    private val params: JSONObject
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) {
            emailSigninCall(viewModel.repository, params)
        }
        result.loginType = 0
        LiveEventBus.get<Any>("signin").post(result)
    }
}

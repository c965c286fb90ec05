package app.profile

import app.remote.EmailSigninCall
import com.garlavio.user.viewmodels.ProfileViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun signInByAccount(viewModel: ProfileViewModel, params: JSONObject) {
    val result = withContext(Dispatchers.IO) {
        EmailSigninCall(viewModel.repository, params)
    }
    // loginType 0 is set before posting. The result is posted whether or not sign-in succeeded.
    result.loginType = 0
    LiveEventBus.get("signin").post(result)
}

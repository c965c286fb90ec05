package app.profile

import app.remote.BindWechatTask
import com.garlavio.user.viewmodels.AccountBindingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun AccountBindingViewModel.bindThirdPartyAccountAction(
    requestBody: JSONObject
) {
    // Whatever the call returns, success or failure, is stored; nothing is checked here.
    bindThirdPartyResult.value = withContext(Dispatchers.IO) {
        BindWechatTask(userRepository, requestBody)
    }
}

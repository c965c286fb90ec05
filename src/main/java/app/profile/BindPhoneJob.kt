package app.profile

import app.remote.CheckVerifyCode4BindingRequest
import com.garlavio.user.viewmodels.ProfileViewModel
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun bindPhoneJob(
    phone: String,
    verificationCode: String,
    callback: (Any) -> Unit,
    viewModel: ProfileViewModel,
) {
    val json = JSONObject().apply {
        // The phone is sent as given, without the prefix handling used for account deletion.
        put("phone", phone)
        put("verificationCode", verificationCode)
    }
    val result = withContext(Dispatchers.IO) { CheckVerifyCode4BindingRequest(viewModel.repository, json)() }
    callback(result)
}

package app.profile

import app.remote.CheckChangePhoneVerifyCodeRequest
import app.user.ui.ChangePhoneResultCallback
import com.garlavio.user.viewmodels.ProfileViewModel
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun verifyPhoneCodeJob(
    verificationCode: String,
    callback: ChangePhoneResultCallback,
    viewModel: ProfileViewModel,
) {
    // The request body holds only the verification code.
    val json = JSONObject().apply { put("verificationCode", verificationCode) }
    val result = withContext(Dispatchers.IO) { CheckChangePhoneVerifyCodeRequest(viewModel.repository, json)() }
    // The result goes to the callback whether it succeeded or failed.
    callback(result)
}

package app.profile

import app.dispatch2.DataSourceChecks
import app.remote.requestChangePhoneCodeCall
import app.user.ui.ChangePhoneResultCallback
import com.garlavio.user.viewmodels.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The phone number is placed into the request body under the `phone` key
 * before the request-change-phone-code call is made on [Dispatchers.IO].
 * The server response is then delivered to [callback].
 */
internal suspend fun ProfileViewModel.verifyPhone(
    phone: String,
    callback: ChangePhoneResultCallback
) {
    val requestBody: JSONObject = DataSourceChecks.newRequestBody(Unit)
    // No "+86" prefixing here, unlike requestPhoneCode and submitPhone, so the number is sent
    // exactly as given.
    requestBody.put("phone", phone)

    val result = withContext(Dispatchers.IO) {
        requestChangePhoneCodeCall(repository, requestBody)
    }
    // Delivered on the caller's context once the IO call returns.
    callback(result)
}

/** [verifyPhone] as a coroutine block, for launching from Java; completion is unused. */
class VerifyPhoneContinuation(
    private val phone: String,
    private val callback: ChangePhoneResultCallback,
    private val viewModel: ProfileViewModel,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.verifyPhone(phone, callback)
}

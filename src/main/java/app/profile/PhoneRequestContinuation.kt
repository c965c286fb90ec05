package app.profile

import app.dispatch2.DataSourceChecks
import app.remote.signinPhoneCodeCall
import app.user.ui.PhoneVerifyCallback
import com.garlavio.user.viewmodels.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * A `"+86"` prefix is added when the phone number is not already prefixed
 * before the request-phone-code call is made on [Dispatchers.IO]. The server
 * response is then delivered to [callback].
 */
internal suspend fun ProfileViewModel.requestPhoneCode(
    phone: String,
    callback: PhoneVerifyCallback
) {
    val requestBody: JSONObject = DataSourceChecks.newRequestBody(Unit)
    // Any number not starting with "+86" gets it prepended, e.g. "138..." becomes "+86138...". A
    // number with another "+" code would also be prefixed.
    requestBody.put("phone", if (!phone.startsWith("+86")) "+86$phone" else phone)

    val result = withContext(Dispatchers.IO) {
        repository.signinPhoneCodeCall(requestBody)
    }
    // Runs back on the caller's context once the IO call returns.
    callback(result)
}

/** [requestPhoneCode] as a coroutine block, for launching from Java; completion is unused. */
class PhoneRequestContinuation(
    private val phone: String,
    private val callback: PhoneVerifyCallback,
    private val viewModel: ProfileViewModel,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.requestPhoneCode(phone, callback)
}

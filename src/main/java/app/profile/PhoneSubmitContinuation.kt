package app.profile

import app.dispatch2.DataSourceChecks
import app.remote.signinPhoneCodeBindingCall
import com.garlavio.user.viewmodels.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * A `"+86"` prefix is added when the phone number is not already prefixed
 * before the sign-in phone-code binding call is made on [Dispatchers.IO].
 * The server response is then delivered to [callback].
 */
internal suspend fun ProfileViewModel.submitPhone(
    phone: String,
    callback: (Any?) -> Unit
) {
    val requestBody: JSONObject = DataSourceChecks.newRequestBody(Unit)
    // Same "+86" rule as requestPhoneCode: "138..." is sent as "+86138...", and an already
    // prefixed number is sent unchanged.
    requestBody.put("phone", if (!phone.startsWith("+86")) "+86$phone" else phone)

    val result = withContext(Dispatchers.IO) {
        repository.signinPhoneCodeBindingCall(requestBody)
    }
    // Runs back on the caller's context after the IO call.
    callback(result)
}

/** [submitPhone] as a coroutine block, for launching from Java; completion is unused. */
class PhoneSubmitContinuation(
    completion: kotlin.coroutines.Continuation<*>?,
    private val callback: (Any?) -> Unit,
    private val viewModel: ProfileViewModel,
    private val phone: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.submitPhone(phone, callback)
}

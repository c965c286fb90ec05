/*
 * Checks a phone verification code for binding: bindPhoneJob packs phone and code into one JSON
 * body, runs the repository check on the IO dispatcher and passes the result to the callback, and
 * BindPhoneJob only forwards its stored arguments to it.
 */
package app.profile

import app.remote.checkVerifyCode4Binding
import com.garlavio.user.viewmodels.ProfileViewModel
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun bindPhoneJob(
    phone: String,
    verificationCode: String,
    callback: (Any?) -> Unit,
    viewModel: ProfileViewModel,
) {
    val json = JSONObject().apply {
        put("phone", phone)
        put("verificationCode", verificationCode)
    }
    // The result is passed on as returned, with no check of success.
    val result = withContext(Dispatchers.IO) { viewModel.repository.checkVerifyCode4Binding(json) }
    callback(result)
}

/** [bindPhoneJob] as a coroutine block, for launching from Java; completion is unused. */
class BindPhoneJob(
    private val phone: String,
    private val verificationCode: String,
    private val callback: (Any?) -> Unit,
    private val viewModel: ProfileViewModel,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = bindPhoneJob(phone, verificationCode, callback, viewModel)
}

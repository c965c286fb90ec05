/*
 * Checks the code sent for a phone number change: the body holds only verificationCode, the
 * repository check runs on the IO dispatcher, and the result goes to the
 * ChangePhoneResultCallback; VerifyPhoneCodeJob only forwards its stored arguments.
 */
package app.profile

import app.remote.checkChangePhoneVerifyCode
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
    val json = JSONObject().apply { put("verificationCode", verificationCode) }
    val result = withContext(Dispatchers.IO) { viewModel.repository.checkChangePhoneVerifyCode(json) }
    // The callback gets the result as returned and runs back on the launching coroutine's
    // dispatcher, not on IO.
    callback(result)
}

/** [verifyPhoneCodeJob] as a coroutine block, for launching from Java; completion is unused. */
class VerifyPhoneCodeJob(
    private val verificationCode: String,
    private val callback: ChangePhoneResultCallback,
    private val viewModel: ProfileViewModel,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = verifyPhoneCodeJob(verificationCode, callback, viewModel)
}

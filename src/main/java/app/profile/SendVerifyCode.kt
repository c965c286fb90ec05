/*
 * Requests a verification code through SignupPrepareCall on the IO dispatcher. It records the send
 * time in multi-process MMKV storage only when the request succeeds, and it hands every result to
 * the view model. The class wraps the function so Java can launch it.
 */
package app.profile

import app.remote.SignupPrepareCall
import com.garlavio.user.viewmodels.ProfileViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun sendVerifyCode(viewModel: ProfileViewModel, params: JSONObject) {
    val result = withContext(Dispatchers.IO) {
        SignupPrepareCall(viewModel.repository, params)
    }
    // A failed send leaves the previous timestamp untouched.
    if (result.isSucceed()) {
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
            .putLong("sent_verify_code_time", System.currentTimeMillis())
    }
    viewModel.verifyCodeResult.value = result
}

/** [sendVerifyCode] as a coroutine block, for launching from Java; completion is unused. */
class SendVerifyCode(
    private val viewModel: ProfileViewModel,
    private val params: JSONObject,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = sendVerifyCode(viewModel, params)
}

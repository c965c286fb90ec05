/*
 * Sends a code key to the repository's verify-or-bind call off the main thread, then reports the
 * outcome twice: a success flag on the "code_verified" event bus and the full response in the view
 * model's myCodes. VerifyCodeSuspend wraps this as a suspend lambda that ignores its scope
 * argument.
 */
package app.verify

import app.remote.verifyOrBindCall
import com.garlavio.invite.viewmodels.MyCodesViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun verifyCodeSuspend(codeKey: String, viewModel: MyCodesViewModel) {
    val result = viewModel.myCodes
    val param = JSONObject()
    param.put("codeKey", codeKey)
    // The call runs on the IO dispatcher, and execution returns to the caller's context for the
    // two updates below.
    val res = withContext(Dispatchers.IO) { viewModel.repository.verifyOrBindCall(param) }

    // Bus listeners get the flag before myCodes changes.
    LiveEventBus.get<Boolean>("code_verified").post(res.isSucceed)
    result.value = res
}

/**
 * The block InviteClickListener launches in the view model's scope: one verification of [codeKey].
 */
class VerifyCodeSuspend(
    private val codeKey: String,
    private val viewModel: MyCodesViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = verifyCodeSuspend(codeKey, viewModel)
}

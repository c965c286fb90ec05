/*
 * Sends a JSON request through AddEmailPrepareCall on the IO dispatcher and stores the result in
 * emailState, the step before codeState is filled by the verify call. The class wraps it for
 * launching.
 */
package app.profile

import app.remote.AddEmailPrepareCall
import com.garlavio.user.viewmodels.AddEmailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun AddEmailViewModel.sendEmailCodeAction(requestBody: JSONObject) {
    // emailState is written after the IO work completes, in the caller's context.
    emailState.value = withContext(Dispatchers.IO) {
        AddEmailPrepareCall(userRepository, requestBody)
    }
}

/** [sendEmailCodeAction] as a coroutine block, for launching from Java; completion is unused. */
class SendEmailCodeAction(
    private val viewModel: AddEmailViewModel,
    private val requestBody: JSONObject,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Runs sendEmailCodeAction with the body given at construction and ignores the scope.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.sendEmailCodeAction(requestBody)
}

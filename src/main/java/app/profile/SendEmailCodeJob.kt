/*
 * Asks for an email change code: ChangeEmailPrepareTask runs with the caller's body on the IO
 * dispatcher, and its result is stored in emailState whether or not it succeeded; SendEmailCodeJob
 * only forwards its arguments.
 */
package app.profile

import app.remote.ChangeEmailPrepareTask
import com.garlavio.user.viewmodels.ChangeEmailViewModel
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sendEmailCodeJob(viewModel: ChangeEmailViewModel, body: JSONObject) {
    // Assigned after withContext returns, on the launching coroutine's dispatcher.
    viewModel.emailState.value =
        withContext(Dispatchers.IO) { ChangeEmailPrepareTask(viewModel.userRepository, body).execute() }
}

/** [sendEmailCodeJob] as a coroutine block, for launching from Java; completion is unused. */
class SendEmailCodeJob(
    private val viewModel: ChangeEmailViewModel,
    private val body: JSONObject,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = sendEmailCodeJob(viewModel, body)
}

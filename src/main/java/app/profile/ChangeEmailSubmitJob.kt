package app.profile

import app.remote.ChangeEmailVerifyCodeTask
import com.garlavio.user.viewmodels.ChangeEmailViewModel
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun changeEmailSubmitJob(viewModel: ChangeEmailViewModel, body: JSONObject) {
    // The verify-code task's result goes to codeState as returned, success or not.
    viewModel.codeState.value =
        withContext(Dispatchers.IO) { ChangeEmailVerifyCodeTask(viewModel.userRepository, body).execute() }
}

/** [changeEmailSubmitJob] as a coroutine block, for launching from Java; completion is unused. */
class ChangeEmailSubmitJob(
    private val viewModel: ChangeEmailViewModel,
    private val body: JSONObject,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = changeEmailSubmitJob(viewModel, body)
}

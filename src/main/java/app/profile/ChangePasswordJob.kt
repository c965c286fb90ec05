/*
 * Submits a password change: the repository call runs on the IO dispatcher with the caller's JSON
 * params, and its result is stored in the view model's passwordState for observers.
 */
package app.profile

import app.remote.changePassword
import com.garlavio.user.viewmodels.ChangePasswordViewModel
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun changePasswordJob(viewModel: ChangePasswordViewModel, params: JSONObject) {
    // The assignment happens after withContext returns, back on the launching coroutine's
    // dispatcher.
    viewModel.passwordState.value =
        withContext(Dispatchers.IO) { viewModel.repository.changePassword(params) }
}

/** [changePasswordJob] as a coroutine block, for launching from Java; completion is unused. */
class ChangePasswordJob(
    private val viewModel: ChangePasswordViewModel,
    private val params: JSONObject,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = changePasswordJob(viewModel, params)
}

/*
 * Uploads user info through the user repository, only when the session reports a logged-in user. A
 * class wraps this as a suspend block that can be launched as a coroutine.
 */
package app.main.tasks

import app.common2.UserSession
import app.remote.uploadUserInfo
import com.garlavio.main.viewmodels.MainViewModel

suspend inline fun syncIfLoggedInTask(
    viewModel: MainViewModel
) {
    // When logged out, nothing is sent and the function returns at once; no dispatcher switch is
    // made here.
    if (UserSession.isLoggedIn()) {
        viewModel.userRepository.uploadUserInfo()
    }
}

/** [syncIfLoggedInTask] as a coroutine block, for launching from Java. */
class SyncIfLoggedInTask(
    private val viewModel: MainViewModel,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = syncIfLoggedInTask(viewModel)
}

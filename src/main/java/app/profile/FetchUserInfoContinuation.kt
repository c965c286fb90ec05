package app.profile

import app.remote.fetchNeedNotify
import app.user.ui.NotifyDotCallback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.garlavio.user.viewmodels.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * An empty payload is sent to the need-notify fetch endpoint on
 * [Dispatchers.IO]. The server response is then delivered to [callback].
 */
internal suspend fun ProfileViewModel.fetchUserInfo(callback: NotifyDotCallback) {
    // A bare JSONObject is used here, not DataSourceChecks.newRequestBody as in the other calls.
    val requestBody = JSONObject()
    val result = withContext(Dispatchers.IO) {
        fetchNeedNotify(notificationRepository, requestBody)
    }
    // Called on the caller's context after the IO call completes.
    callback(result)
}

/** The fetch above as a coroutine block for launch; completion is unused. */
class FetchUserInfoContinuation(
    private val callback: NotifyDotCallback,
    private val viewModel: ProfileViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchUserInfo(callback)
}

/*
 * Loads the users being followed: userFollowingList runs on the IO dispatcher with the caller's
 * JSON, the result is stored through setFollowingResult, passed to the callback, and isLoading is
 * cleared; FollowingRequestTask only forwards its arguments.
 */
package app.profile

import app.remote.userFollowingList
import app.user.ui.FollowListCallback
import com.garlavio.data.FollowingListResult
import com.garlavio.user.viewmodels.FollowViewModel
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadFollowingJob(
    viewModel: FollowViewModel,
    json: JSONObject,
    callback: FollowListCallback,
) {
    val result = withContext(Dispatchers.IO) { userFollowingList(viewModel.repository, json) } as FollowingListResult
    viewModel.setFollowingResult(result)
    callback(result)
    // Reached only when the request, cast and callback all finish without throwing, so isLoading
    // is not reset otherwise.
    viewModel.isLoading = false
}

/** The load above as a coroutine block for launch; completion is unused. */
class FollowingRequestTask(
    private val viewModel: FollowViewModel,
    private val json: JSONObject,
    private val callback: FollowListCallback,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadFollowingJob(viewModel, json, callback)
}

/*
 * Loads a page of followers: the request runs on the IO dispatcher with the caller's JSON, its
 * result is stored in the view model, handed to the callback, and the loading flag is cleared;
 * FollowersRequestTask forwards its arguments to this.
 */
package app.profile

import app.remote.followerList
import app.user.ui.FollowListCallback
import com.garlavio.data.FollowerListResult
import com.garlavio.user.viewmodels.FollowViewModel
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadFollowersJob(
    viewModel: FollowViewModel,
    json: JSONObject,
    callback: FollowListCallback,
) {
    // The cast throws ClassCastException if the call returns anything other than a
    // FollowerListResult.
    val result = withContext(Dispatchers.IO) { followerList(viewModel.repository, json) } as FollowerListResult
    viewModel.setFollowerResult(result)
    callback(result)
    viewModel.isLoading = false
}

/** The load above as a coroutine block for launch; completion is unused. */
class FollowersRequestTask(
    private val viewModel: FollowViewModel,
    private val json: JSONObject,
    private val callback: FollowListCallback,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadFollowersJob(viewModel, json, callback)
}

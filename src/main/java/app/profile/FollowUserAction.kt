/*
 * Passes a caller-built JSON body to isUserFollowed on the IO dispatcher, then lets the view
 * model's handleResult see the result before the caller's FollowStatusCallback does. The class
 * wraps this for launching.
 */
package app.profile

import app.remote.isUserFollowed
import app.user.ui.FollowStatusCallback
import com.garlavio.user.viewmodels.UserProfileViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun UserProfileViewModel.followUserAction(
    requestBody: JSONObject,
    onComplete: FollowStatusCallback
) {
    val result = withContext(Dispatchers.IO) {
        isUserFollowed(followRepository, requestBody)
    }
    // handleResult runs first, so any state it updates is already in place when onComplete fires.
    handleResult(result)
    // The callback gets the same result object that handleResult received.
    onComplete(result)
}

/** The check above as a coroutine block for launch; completion is unused. */
class FollowUserAction(private val viewModel: UserProfileViewModel, private val requestBody: JSONObject, private val onComplete: FollowStatusCallback, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.followUserAction(requestBody, onComplete)
}

/*
 * Sends the target user id to CancelFollowCall on the IO dispatcher and gives the executed result
 * to the caller's handler. The view model keeps no copy of the result. The class below makes it
 * launchable as a suspend block.
 */
package app.profile

import app.remote.CancelFollowCall
import app.user.ui.UserProfileUpdateHandler
import com.garlavio.user.viewmodels.UserProfileViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun UserProfileViewModel.fetchUserStats(
    userId: String?, onResult: UserProfileUpdateHandler
) {
    // Same id handling as the follow request: numeric text becomes a Long, null drops the key, and
    // non-numeric text throws here.
    val body = JSONObject().apply { put("userId", userId?.toLong()) }
    // execute() blocks, which is why it runs inside the IO context.
    val result = withContext(Dispatchers.IO) { CancelFollowCall(followRepository, body).execute() }
    // The handler receives the result whether or not the call succeeded.
    onResult(result)
}

/** The unfollow above as a coroutine block for launch; the first argument (a completion) is unused. */
class FetchUserStats(completion: Continuation<*>?, private val onResult: UserProfileUpdateHandler, private val viewModel: UserProfileViewModel, private val userId: String?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The completion parameter is accepted only to match the constructor shape and is never
     * stored.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchUserStats(userId, onResult)
}

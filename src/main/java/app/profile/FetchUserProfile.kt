/*
 * Posts a JSON body holding the target user id through followUser with the follow repository on
 * the IO dispatcher. It then hands the result to the caller's UserProfileUpdateHandler instead of
 * storing it on the view model. The class wraps this for launching.
 */
package app.profile

import app.remote.followUser
import app.user.ui.UserProfileUpdateHandler
import com.garlavio.user.viewmodels.UserProfileViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun UserProfileViewModel.fetchUserProfile(
    userId: String?, onResult: UserProfileUpdateHandler
) {
    // userId "42" becomes the number 42 in the body, a non-numeric id throws NumberFormatException
    // before any request, and a null id leaves the userId key out.
    val body = JSONObject().apply { put("userId", userId?.toLong()) }
    val result = withContext(Dispatchers.IO) {
        followUser(followRepository, body)
    }
    // Invoked for every result, successful or not, in the caller's context.
    onResult(result)
}

/** The follow above as a coroutine block for launch; the first argument (a completion) is unused. */
class FetchUserProfile(completion: Continuation<*>?, private val onResult: UserProfileUpdateHandler, private val viewModel: UserProfileViewModel, private val userId: String?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Arguments are kept as given and passed on unchanged when the block runs.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchUserProfile(userId, onResult)
}

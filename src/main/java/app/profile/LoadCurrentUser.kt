/*
 * Loads a user's info through fetchOtherUserInfo on the IO dispatcher. A successful result is kept
 * in the view model's user, which later post loads read, and every result is posted to
 * profileResult. The class wraps this for launching.
 */
package app.profile

import app.remote.fetchOtherUserInfo
import com.garlavio.user.viewmodels.UserProfileViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserProfileViewModel.loadCurrentUser(userId: String?) {
    val result = withContext(Dispatchers.IO) {
        // A null userId is sent as the empty string.
        fetchOtherUserInfo(userId ?: "", repository)
    }
    // On failure, user keeps its previous value, so an earlier good profile survives a failed
    // reload.
    if (result.isSucceed) {
        user = result
    }
    // Published for success and failure alike.
    profileResult.value = result
}

/** The load above as a coroutine block for launch; completion is unused. */
class LoadCurrentUser(private val viewModel: UserProfileViewModel, private val userId: String?, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadCurrentUser(userId)
}

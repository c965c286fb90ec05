package requests

import app.remote.BlockUserTask
import app.user.ui.UserProfileUpdateHandler
import com.garlavio.user.viewmodels.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * Blocking the user shown on a profile page as a coroutine block: sends the user's id to blockUser
 * on the IO dispatcher and hands the answer to [onResult]; the first argument (a completion) is
 * unused.
 */
class ProfileActionRequest(
    completion: Continuation<*>?,
    private val onResult: UserProfileUpdateHandler,
    private val viewModel: UserProfileViewModel,
    private val userId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val body = JSONObject().put("userId", userId)
        onResult.invoke(withContext(Dispatchers.IO) { BlockUserTask(viewModel.repository, body).execute() })
    }
}

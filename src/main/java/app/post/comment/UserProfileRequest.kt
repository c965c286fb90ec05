/*
 * Cancels following a user by sending the numeric user id through CancelFollowCall on the IO
 * dispatcher and handing the call's result to the PostActivityCallback.
 */
package app.post.comment

import kotlinx.coroutines.CoroutineScope
import app.post.PostActivityCallback
import app.remote.CancelFollowCall
import com.garlavio.post.viewmodel.PostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class UserProfileRequest(
    private val callback: PostActivityCallback,
    private val viewModel: PostViewModel,
    private val userId: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = JSONObject()
        // A null userId leaves the key out of params, since JSONObject.put drops a null value. A
        // non-numeric one makes toLong throw before the request is sent.
        params.put("userId", userId?.toLong())
        callback(
            withContext(Dispatchers.IO) {
                CancelFollowCall(viewModel.followRepository, params).execute()
            }
        )
    }

}

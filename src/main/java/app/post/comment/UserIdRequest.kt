/*
 * Follows a user: the id is sent as a number to followUser on the IO dispatcher, and the result
 * goes to the PostActivityCallback.
 */
package app.post.comment

import kotlinx.coroutines.CoroutineScope
import app.post.PostActivityCallback
import app.remote.followUser
import com.garlavio.post.viewmodel.PostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class UserIdRequest(
    private val callback: PostActivityCallback,
    private val viewModel: PostViewModel,
    private val userId: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = JSONObject()
        // toLong throws NumberFormatException for a non-numeric id before any request is made. A
        // null id passes null, which JSONObject.put treats as removing the key.
        params.put("userId", userId?.toLong())
        callback(
            withContext(Dispatchers.IO) {
                followUser(viewModel.followRepository, params)
            }
        )
    }

}

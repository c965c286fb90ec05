/*
 * Asks the follow repository on the IO dispatcher whether a user is followed, stores the answer in
 * the PostViewModel, then passes it to the handler.
 */
package app.post.comment

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.post.UserFollowResultHandler
import app.remote.isUserFollowed
import com.garlavio.data.UserFollowedResult
import com.garlavio.post.viewmodel.PostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class FollowUserRequest(
    private val viewModel: PostViewModel,
    private val requestJson: JSONObject,
    private val callback: UserFollowResultHandler,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Accepts and ignores a Continuation, so callers passing that extra argument can still build
     * this request.
     */
    constructor(viewModel: PostViewModel, requestJson: JSONObject, callback: UserFollowResultHandler, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(viewModel, requestJson, callback)

    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) {
            isUserFollowed(viewModel.followRepository, requestJson)
        }
        // The view model is updated before the handler runs, so that state is already set when the
        // handler is called.
        viewModel.setUserFollowed(result)
        callback(result)
    }

}

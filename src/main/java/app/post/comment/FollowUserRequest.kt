package app.post.comment

import app.post.UserFollowResultHandler
import app.remote.IsUserFollowedCall
import com.garlavio.data.UserFollowedResult
import com.garlavio.post.viewmodel.PostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class FollowUserRequest(
    private val viewModel: PostViewModel,
    private val requestJson: JSONObject,
    private val callback: UserFollowResultHandler,
) {

    suspend operator fun invoke() {
        // The cast throws ClassCastException if the call returns any other type.
        val result = withContext(
            Dispatchers.IO,
            IsUserFollowedCall(viewModel.followRepository, requestJson)
        ) as UserFollowedResult
        // This is stored before the callback runs, so the handler sees matching state.
        viewModel.setUserFollowed(result)
        callback(result)
    }

}

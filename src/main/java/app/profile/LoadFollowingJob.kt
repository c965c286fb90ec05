package app.profile

import app.remote.UserFollowingListCall
import app.user.ui.FollowListCallback
import com.garlavio.data.FollowingListResult
import com.garlavio.user.viewmodels.FollowViewModel
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadFollowingJob(
    viewModel: FollowViewModel,
    json: JSONObject,
    callback: FollowListCallback,
) {
    // Any other result type throws ClassCastException, and isFollowing then stays unchanged.
    val result = withContext(Dispatchers.IO) { UserFollowingListCall(viewModel.repository, json)() } as FollowingListResult
    // Stored before the callback runs, so the callback sees the new result.
    viewModel.setFollowingResult(result)
    callback(result)
    viewModel.isFollowing = false
}

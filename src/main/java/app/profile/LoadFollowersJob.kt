package app.profile

import app.remote.FollowerListCall
import app.user.ui.FollowListCallback
import com.garlavio.data.FollowerListResult
import com.garlavio.user.viewmodels.FollowViewModel
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadFollowersJob(
    viewModel: FollowViewModel,
    json: JSONObject,
    callback: FollowListCallback,
) {
    // A result of any other type throws ClassCastException here.
    val result = withContext(Dispatchers.IO) { FollowerListCall(viewModel.repository, json)() } as FollowerListResult
    viewModel.setFollowerResult(result)
    callback(result)
    // Reset only after the callback returns; a throw above skips it.
    viewModel.isFollowing = false
}

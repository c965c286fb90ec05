package app.profile

import app.remote.FollowerListCall
import app.user.ui.FollowListCallback
import com.garlavio.data.FollowerListResult
import com.garlavio.user.viewmodels.FollowViewModel
import org.json.JSONObject

internal suspend fun loadFollowersJob(
    viewModel: FollowViewModel,
    json: JSONObject,
    callback: FollowListCallback,
) {
    // A result of any other type throws ClassCastException here.
    val result = gb.w_2.w(gb.E_2.b, FollowerListCall(viewModel.repository, json, null)) as FollowerListResult
    viewModel.setFollowerResult(result)
    callback(result)
    // Reset only after the callback returns; a throw above skips it.
    viewModel.isFollowing = false
}

package app.profile

import app.remote.FollowUserCall
import app.user.ui.FollowResultCallback
import com.garlavio.user.viewmodels.FollowViewModel
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun followUserJob(
    callback: FollowResultCallback,
    viewModel: FollowViewModel,
    userId: String,
) {
    // toLong throws NumberFormatException for a non-numeric userId, before any request is made.
    val json = JSONObject().apply { put("userId", userId.toLong()) }
    withContext(Dispatchers.IO) { FollowUserCall(viewModel.repository, json)() }.let(callback)
}

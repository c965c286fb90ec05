package app.profile

import app.remote.CancelFollowCall
import app.user.ui.UserProfileUpdateHandler
import com.garlavio.user.viewmodels.UserProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun UserProfileViewModel.fetchUserStats(
    userId: String?, onResult: UserProfileUpdateHandler
) {
    // A null userId omits the key; non-numeric text throws NumberFormatException before any
    // request is sent.
    val body = JSONObject().apply { put("userId", userId?.toLong()) }
    val result = withContext(Dispatchers.IO) { CancelFollowCall(messageRepository, body) }
    onResult(result)
}

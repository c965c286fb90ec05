package app.profile

import app.remote.FollowUserCall
import app.user.ui.UserProfileUpdateHandler
import com.garlavio.user.viewmodels.UserProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun UserProfileViewModel.fetchUserProfile(
    userId: String?, onResult: UserProfileUpdateHandler
) {
    // A null userId drops the userId key from the body; a non-numeric one throws
    // NumberFormatException.
    val body = JSONObject().apply { put("userId", userId?.toLong()) }
    val result = withContext(Dispatchers.IO) {
        FollowUserCall(messageRepository, body)
    }
    onResult(result)
}

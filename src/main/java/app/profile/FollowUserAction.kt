package app.profile

import app.remote.IsUserFollowedCall
import app.user.ui.FollowStatusCallback
import com.garlavio.user.viewmodels.UserProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun UserProfileViewModel.followUserAction(
    requestBody: JSONObject,
    onComplete: FollowStatusCallback
) {
    val result = withContext(Dispatchers.IO) {
        IsUserFollowedCall(messageRepository, requestBody)
    }
    // handleResult runs before onComplete; both run on the caller's dispatcher once the IO call
    // returns.
    handleResult(result)
    onComplete(result)
}

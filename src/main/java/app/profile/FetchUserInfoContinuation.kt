package app.profile

import app.user.ui.NotifyDotCallback
import com.garlavio.user.viewmodels.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * An empty payload is sent to the need-notify fetch endpoint on
 * [Dispatchers.IO]. The server response is then delivered to [callback].
 */
internal suspend fun ProfileViewModel.fetchUserInfo(callback: NotifyDotCallback) {
    // A bare JSONObject is used here, not DataSourceChecks.newRequestBody as in the other calls.
    val requestBody = JSONObject()
    val result = withContext(Dispatchers.IO) {
        courseRepository.needNotifyFetcher(requestBody)
    }
    // Called on the caller's context after the IO call completes.
    callback(result)
}

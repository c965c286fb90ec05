package app.profile

import app.remote.BindRedditCall
import com.garlavio.user.viewmodels.AccountBindingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun AccountBindingViewModel.unbindAccountAction(requestBody: JSONObject) {
    // The request runs on IO; the result is stored back on the caller's dispatcher.
    redditResult.value = withContext(Dispatchers.IO) {
        BindRedditCall(userRepository, requestBody)
    }
}

package app.profile

import app.remote.BindGoogleCall
import com.garlavio.user.viewmodels.AccountBindingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun AccountBindingViewModel.bindAccountAction(requestBody: JSONObject) {
    // Resumes on the caller's dispatcher after the IO call, so the value is set there.
    bindAccountResult.value = withContext(Dispatchers.IO) {
        BindGoogleCall(userRepository, requestBody)
    }
}

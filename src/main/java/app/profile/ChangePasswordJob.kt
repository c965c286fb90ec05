package app.profile

import app.remote.ChangePasswordRequest
import com.garlavio.user.viewmodels.ChangePasswordViewModel
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun changePasswordJob(viewModel: ChangePasswordViewModel, params: JSONObject) {
    // The request result is stored in passwordState without being inspected.
    viewModel.passwordState.value =
        withContext(Dispatchers.IO) { ChangePasswordRequest(viewModel.repository, params)() }
}

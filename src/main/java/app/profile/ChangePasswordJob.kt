package app.profile

import app.remote.ChangePasswordRequest
import com.garlavio.user.viewmodels.ChangePasswordViewModel
import org.json.JSONObject

internal suspend fun changePasswordJob(viewModel: ChangePasswordViewModel, params: JSONObject) {
    // The request result is stored in passwordState without being inspected.
    viewModel.passwordState.value =
        gb.w_2.w(gb.E_2.b, ChangePasswordRequest(viewModel.repository, params, null))
}

package app.profile

import app.remote.ChangeEmailVerifyCodeTask
import com.garlavio.user.viewmodels.ChangeEmailViewModel
import org.json.JSONObject

internal suspend fun changeEmailSubmitJob(viewModel: ChangeEmailViewModel, body: JSONObject) {
    // The verify-code task's result goes to submitLiveData as returned, success or not.
    viewModel.submitLiveData.value =
        gb.w_2.w(gb.E_2.b, ChangeEmailVerifyCodeTask(viewModel.userRepository, body, null))
}

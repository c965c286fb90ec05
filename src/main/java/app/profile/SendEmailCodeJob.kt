package app.profile

import app.remote.ChangeEmailPrepareTask
import com.garlavio.user.viewmodels.ChangeEmailViewModel
import org.json.JSONObject

/**
 * Suspends until the prepare task finishes, then publishes its result through sendCodeLiveData.
 */
internal suspend fun sendEmailCodeJob(viewModel: ChangeEmailViewModel, body: JSONObject) {
    viewModel.sendCodeLiveData.value =
        gb.w_2.w(gb.E_2.b, ChangeEmailPrepareTask(viewModel.userRepository, body, null))
}

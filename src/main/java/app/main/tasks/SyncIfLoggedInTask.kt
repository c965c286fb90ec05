package app.main.tasks

import app.common2.UserSession
import app.remote.uploadUserInfo
import com.garlavio.main.viewmodels.MainViewModel

suspend inline fun syncIfLoggedInTask(
    viewModel: MainViewModel
) {
    // The upload is skipped entirely when no user session is logged in.
    if (UserSession.isLoggedIn()) {
        viewModel.userRepository.uploadUserInfo()
    }
}

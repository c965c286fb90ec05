package app.profile

import android.os.Handler
import android.os.Looper
import com.garlavio.user.viewmodels.ProfileViewModel

/**
 * The avatar upload's outcome for the account screen: avatarResult gets 101 when the picture is
 * uploaded (the screen then saves the profile with the new avatarUrl) and -1 when it failed.
 */
class UploadResultAction(private val viewModel: ProfileViewModel, private val succeeded: Int) : Runnable {
    override fun run() {
        viewModel.avatarResult.value = if (succeeded == 1) 101 else -1
    }
}

/** The avatar upload's progress in percent, 0 to 100, on the same LiveData. */
class UploadProgressAction(private val viewModel: ProfileViewModel, private val progress: Int) : Runnable {
    override fun run() {
        viewModel.avatarResult.value = progress
    }
}

/** Runs [action] on the main thread; the uploader calls back from its own threads. */
fun ProfileViewModel.post(action: Runnable) {
    Handler(Looper.getMainLooper()).post(action)
}

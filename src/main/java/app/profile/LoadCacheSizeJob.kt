package app.profile

import app.logging.AppLog
import app.remote.DiskCacheSizeTask
import com.garlavio.user.viewmodels.ProfileViewModel

internal suspend fun loadCacheSizeJob(viewModel: ProfileViewModel) {
    viewModel.cacheSizeLiveData.value = gb.w_2.w(gb.E_2.b, DiskCacheSizeTask(2, null))
    // Logs the value just assigned, read back from cacheSizeLiveData.
    AppLog.log("cache size is ${viewModel.cacheSizeLiveData.value}")
}

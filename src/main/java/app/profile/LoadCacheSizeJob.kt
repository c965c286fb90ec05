/*
 * Measures the disk cache: DiskCacheSizeTask runs as the block of withContext on the IO
 * dispatcher, its result is stored in cacheSizeLiveData, and the stored value is then logged.
 */
package app.profile

import app.logging.LogUtils
import app.remote.DiskCacheSizeTask
import com.garlavio.user.viewmodels.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

internal suspend fun loadCacheSizeJob(viewModel: ProfileViewModel) {
    viewModel.cacheSizeLiveData.value = withContext(Dispatchers.IO, DiskCacheSizeTask(2, null) as suspend CoroutineScope.() -> Any?)
    // Reads the value back from the view model, so the log shows what was just stored.
    LogUtils.log("cache size is ${viewModel.cacheSizeLiveData.value}")
}

/** The job above as a coroutine block for launch; completion is unused. */
class LoadCacheSizeJob(private val viewModel: ProfileViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadCacheSizeJob(viewModel)
}

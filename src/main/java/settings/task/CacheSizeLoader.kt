/*
 * Loads the disk cache size on the IO dispatcher and publishes it in settingsModel.resultLiveData,
 * then logs it. The invoke override and the secondary constructor let callers launch this as a
 * coroutine block.
 */
package settings.task

import app.logging.LogUtils
import app.remote.DiskCacheSizeTask
import com.garlavio.settings.viewmodel.SettingsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheSizeLoader(private val settingsModel: SettingsModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** For launching from Java; completion is unused. */
    constructor(settingsModel: SettingsModel, completion: kotlin.coroutines.Continuation<*>?) : this(settingsModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        // The assignment runs only after withContext returns, on the launching coroutine's
        // dispatcher, not on IO.
        settingsModel.resultLiveData.value = withContext(Dispatchers.IO) {
            DiskCacheSizeTask(2, null).invokeSuspend(Unit)
        }
        // Reads the value back from the LiveData instead of using the result directly.
        LogUtils.logDebug("cache size is ${settingsModel.resultLiveData.value}")
    }
}

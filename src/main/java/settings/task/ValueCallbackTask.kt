/*
 * Runs CheckVersionTask against settingsModel.commonRepository on the IO dispatcher and passes its
 * result to the callback. The secondary constructor drops its continuation so callers can launch
 * this as a coroutine block.
 */
package settings.task

import app.remote.CheckVersionTask
import app.settings2.SettingsUpdateHandler
import com.garlavio.settings.viewmodel.SettingsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ValueCallbackTask(private val callback: SettingsUpdateHandler, private val settingsModel: SettingsModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** For launching from Java; completion is unused. */
    constructor(callback: SettingsUpdateHandler, settingsModel: SettingsModel, completion: kotlin.coroutines.Continuation<*>?) : this(callback, settingsModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // The callback runs on the launching dispatcher after the IO work returns; if execute
        // throws, withContext rethrows, so the callback is skipped.
        callback.invoke(
            withContext(Dispatchers.IO) {
                CheckVersionTask(settingsModel.commonRepository).execute()
            }
        )
    }

}

package settings.task

import app.remote.CheckVersionTask
import app.settings2.SettingsUpdateHandler
import com.garlavio.settings.viewmodel.SettingsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ValueCallbackTask(private val callback: SettingsUpdateHandler, private val settingsModel: SettingsModel) {
    /**
     * Version check runs on IO; the callback then runs on the caller's context with its result.
     */
    suspend fun run() {
        callback.invoke(
            withContext(Dispatchers.IO) {
                CheckVersionTask(settingsModel.commonRepository).execute()
            }
        )
    }

}

package settings.task

import app.deeplink.WebViewUtils
import app.remote.ClearGlideCacheTask
import com.garlavio.settings.viewmodel.SettingsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheRefresher(private val settingsModel: SettingsModel) {
    /**
     * Glide cache is cleared on IO first; web data afterwards on the caller's context.
     */
    suspend fun refresh() {
        withContext(Dispatchers.IO) {
            ClearGlideCacheTask(2, null).invokeSuspend(Unit)
        }
        WebViewUtils.clearWebData()
    }
}

/*
 * Clears cached data as a suspend lambda over a CoroutineScope. The Glide cache task runs on the
 * IO dispatcher, and WebViewUtils.clearWebData runs on the caller's dispatcher only after that
 * work returns. The secondary constructor ignores its continuation, and refresh never reads
 * settingsModel.
 */
package settings.task

import app.deeplink.WebViewUtils
import app.remote.ClearGlideCacheTask
import com.garlavio.settings.viewmodel.SettingsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheRefresher(private val settingsModel: SettingsModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** For launching from Java; completion is unused. */
    constructor(settingsModel: SettingsModel, completion: kotlin.coroutines.Continuation<*>?) : this(settingsModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = refresh()

    suspend fun refresh() {
        withContext(Dispatchers.IO) {
            ClearGlideCacheTask(2, null).invokeSuspend(Unit)
        }
        WebViewUtils.clearWebData()
    }
}

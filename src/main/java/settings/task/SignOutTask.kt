/*
 * Signs the user out. It creates SignOutCall with the user repository on the IO dispatcher, then
 * clears web data and posts 0 on the "signout" LiveEventBus channel. The event is posted only
 * after both earlier steps finish; if one throws, nothing is posted.
 */
package settings.task

import app.remote.SignOutCall
import com.garlavio.settings.viewmodel.SettingsModel
import com.jeremyliao.liveeventbus.LiveEventBus
import app.deeplink.WebViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignOutTask(private val settingsModel: SettingsModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** For launching from Java; completion is unused. */
    constructor(settingsModel: SettingsModel, completion: kotlin.coroutines.Continuation<*>?) : this(settingsModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = signOut()

    suspend fun signOut() {
        withContext(Dispatchers.IO) {
            SignOutCall(settingsModel.userRepository)
        }
        WebViewUtils.clearWebData()
        LiveEventBus.get<Any>("signout").post(0)
    }
}

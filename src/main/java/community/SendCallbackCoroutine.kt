/*
 * Asks the notification repository whether a notify dot is needed and hands the result to the
 * observer.
 */
package community

import app.community.NotifyDotObserver
import com.garlavio.community.viewmodels.CommunityViewModel
import org.json.JSONObject

suspend fun sendCallback(callback: NotifyDotObserver, viewModel: CommunityViewModel) {
    val result = viewModel.notificationRepository.needNotify(JSONObject())
    callback.invoke(result)
}

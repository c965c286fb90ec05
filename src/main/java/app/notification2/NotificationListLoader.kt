/*
 * Loads the notification list. The view model fills a JSONObject of request parameters, the fetch
 * runs on the IO dispatcher, and the result goes back into the view model.
 */
package app.notification2

import app.remote.fetchMessageList
import com.garlavio.data.NotificationListResult
import com.garlavio.notification.viewmodels.NotificationViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class NotificationListLoader(
    private val viewModel: NotificationViewModel,
    private val reload: Boolean
) : suspend (CoroutineScope) -> Unit {
    /** The form the view model launches: an unused completion comes last. */
    constructor(viewModel: NotificationViewModel, reload: Boolean, completion: Continuation<*>?) : this(viewModel, reload)

    override suspend fun invoke(scope: CoroutineScope) {
        val repo = viewModel.repository
        val params = JSONObject()
        viewModel.fillParams(params, reload)
        // If the fetch returns any other type, this cast throws ClassCastException.
        val result = withContext(Dispatchers.IO) { fetchMessageList(repo, params) } as NotificationListResult
        viewModel.applyResult(result)
        // Loading is cleared before notifications is set, so observers of the new list already see
        // loading as false.
        viewModel.loading = false
        viewModel.notifications.value = result
    }
}

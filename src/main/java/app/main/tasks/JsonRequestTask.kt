/*
 * Requests activity popup data from the main view model's repository on the IO dispatcher, sending
 * an empty JSON object, then passes the result to the popup callback.
 */
package app.main.tasks

import app.main.callbacks.ActivityPopupCheck
import app.remote.activityPopup
import com.garlavio.main.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend inline fun jsonRequestTask(
    callback: ActivityPopupCheck,
    viewModel: MainViewModel
) {
    val repository = viewModel.repository
    val data = JSONObject()
    val bean = withContext(Dispatchers.IO) {
        activityPopup(repository, data)
    }
    // This runs after the IO block returns, on the caller's context.
    callback.invoke(bean)
}

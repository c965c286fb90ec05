/*
 * Calls fetchNeedNotify with the view model's courseRepository and an empty JSON object on the IO
 * dispatcher, then hands the result to the callback on the caller's context.
 */
package discovery.coroutines

import app.remote.fetchNeedNotify
import com.garlavio.discovery.viewmodels.DiscoveryViewModel
import discovery.featured.NeedNotifyCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun loadDiscoveryCoroutine(callback: NeedNotifyCallback, viewModel: DiscoveryViewModel) {
    val params = JSONObject()

    val result =
        withContext(Dispatchers.IO) { fetchNeedNotify(viewModel.courseRepository, params) }
    callback(result)
}

/*
 * Sends a push token to the server as a JSON object with a single token field, on the IO
 * dispatcher.
 */
package app.main.tasks

import app.remote.pushToken
import com.garlavio.main.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend inline fun uploadTokenTask(
    viewModel: MainViewModel,
    token: String
) {
    val repository = viewModel.repository
    val data = JSONObject().apply {
        put("token", token)
    }
    // The push result is discarded, and no callback is invoked.
    withContext(Dispatchers.IO) {
        repository.pushToken(data)
    }
}

/*
 * Requests an email code for binding by sending a JSON body holding only the email through
 * signinEmailCodeCall on the IO dispatcher, then hands whatever comes back to the ResultHandler.
 */
package app.profile

import app.click.ResultHandler
import app.remote.signinEmailCodeCall
import com.garlavio.user.viewmodels.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class BindEmailJob(
    private val email: String,
    private val callback: ResultHandler,
    private val viewModel: ProfileViewModel
) : suspend (CoroutineScope) -> Unit {
    /** For launching from Java; completion is unused. */
    constructor(email: String, callback: ResultHandler, viewModel: ProfileViewModel, completion: kotlin.coroutines.Continuation<*>?) :
        this(email, callback, viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val json = JSONObject().apply { put("email", email) }
        // The callback below runs after withContext returns, so on the dispatcher the block was
        // launched on, not on IO.
        val result = withContext(Dispatchers.IO) { signinEmailCodeCall(viewModel.repository, json) }
        callback.invoke(result)
    }
}

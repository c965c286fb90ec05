/*
 * Sends a bind request through BindGoogleCall on the IO dispatcher and publishes the result in
 * googleResult. The class wraps the same work as a launchable suspend block.
 */
package app.profile

import app.remote.BindGoogleCall
import com.garlavio.user.viewmodels.AccountBindingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun AccountBindingViewModel.bindAccountAction(requestBody: JSONObject) {
    // googleResult is assigned only after withContext returns, so the write runs back in the
    // caller's context, not on the IO pool.
    googleResult.value = withContext(Dispatchers.IO) {
        BindGoogleCall(userRepository, requestBody)
    }
}

/** [bindAccountAction] as a coroutine block, for launching from Java; completion is unused. */
class BindAccountAction(
    private val model: AccountBindingViewModel,
    private val requestBody: JSONObject,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored and the call runs in whatever coroutine launches this block.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = model.bindAccountAction(requestBody)
}

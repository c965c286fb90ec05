/*
 * Passes the caller's JSON body to BindRedditCall on the IO dispatcher and publishes the result in
 * redditResult. The class lets the same work be launched as a suspend block.
 */
package app.profile

import app.remote.BindRedditCall
import com.garlavio.user.viewmodels.AccountBindingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun AccountBindingViewModel.unbindAccountAction(requestBody: JSONObject) {
    // The result is assigned once withContext returns, whatever its outcome.
    redditResult.value = withContext(Dispatchers.IO) {
        BindRedditCall(userRepository, requestBody)
    }
}

/** [unbindAccountAction] as a coroutine block, for launching from Java; completion is unused. */
class UnbindAccountAction(
    private val model: AccountBindingViewModel,
    private val requestBody: JSONObject,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The stored body is sent unchanged each time the block is invoked.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = model.unbindAccountAction(requestBody)
}

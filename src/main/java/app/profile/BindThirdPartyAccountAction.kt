/*
 * Runs BindWechatTask with the caller's JSON body on the IO dispatcher and stores its execute()
 * result in wechatResult. The class below lets the same work be launched as a suspend block.
 */
package app.profile

import app.remote.BindWechatTask
import com.garlavio.user.viewmodels.AccountBindingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun AccountBindingViewModel.bindThirdPartyAccountAction(
    requestBody: JSONObject
) {
    // The value is set after the blocking task finishes and withContext resumes in the caller's
    // context.
    wechatResult.value = withContext(Dispatchers.IO) {
        BindWechatTask(userRepository, requestBody).execute()
    }
}

/** [bindThirdPartyAccountAction] as a coroutine block, for launching from Java; completion is unused. */
class BindThirdPartyAccountAction(
    private val model: AccountBindingViewModel,
    private val requestBody: JSONObject,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Ignores the scope and simply delegates, so cancellation follows the launching coroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = model.bindThirdPartyAccountAction(requestBody)
}

package requests

import app.profile.verifyEmailCodeAction
import com.garlavio.user.viewmodels.AddEmailViewModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

/** The e-mail code check of the add-e-mail screen as a coroutine block; completion is unused. */
class EmailVerifyRequest(
    private val viewModel: AddEmailViewModel,
    private val body: JSONObject,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.verifyEmailCodeAction(body)
}

package platform

import app.remote.userPlatformInfoCall
import com.garlavio.base.viewmodel.WebViewViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The block the getUserPlatformInfo bridge handler launches: the signed-in user's platform info
 * from the server, handed to [onResult] on the main thread.
 */
class PlatformInfoFetcher(
    private val onResult: (Any?) -> Any?,
    private val viewModel: WebViewViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) { userPlatformInfoCall(viewModel.userRepository) }
        onResult(result)
    }
}

package postmodel

import app.post.PostActivityCallback
import app.remote.SharePostCall
import com.garlavio.post.viewmodel.PostViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * The block the post page's share button launches: tells the server the post (params' postId) was
 * shared and hands the result to onResult.
 */
class ShareReportCoroutine(
    private val onResult: PostActivityCallback,
    private val viewModel: PostViewModel,
    private val params: JSONObject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onResult.invoke(withContext(Dispatchers.IO) { SharePostCall(viewModel.repository, params) })
    }
}

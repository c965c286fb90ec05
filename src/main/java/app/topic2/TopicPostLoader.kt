/*
 * Loads posts for a TopicPostViewModel using a JSON request body built by the caller. The request
 * runs on the IO dispatcher, then the view model handles the result, then the callback does, and
 * isLoading is cleared last.
 */
package app.topic2

import app.remote.PostListRequest
import com.garlavio.data.PostListResult
import com.garlavio.topic.viewmodels.TopicPostViewModel
import app.topic.PostListResponseHandler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class TopicPostLoader(
    private val viewModel: TopicPostViewModel,
    private val requestBody: JSONObject,
    private val callback: PostListResponseHandler
) : suspend (CoroutineScope) -> Unit {
    /** The form TopicPostFragment.loadPosts launches. */
    constructor(viewModel: TopicPostViewModel, requestBody: JSONObject, callback: PostListResponseHandler, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel, requestBody, callback)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val repository = viewModel.repository
        val result = withContext(Dispatchers.IO) { PostListRequest(repository, requestBody)() } as PostListResult
        viewModel.handleResult(result)
        callback.invoke(result)
        // IsLoading is cleared only after both handlers return, so an exception from either one
        // leaves it set.
        viewModel.isLoading = false
    }
}

/*
 * Fetches post history with the given JSON parameters on the IO dispatcher. Back on the calling
 * context it passes the result first to the view model's handleResult, then to onLoaded, and only
 * afterwards clears the view model's isLoading flag.
 */
package app.post.comment

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.remote.PostHistoryCall
import com.garlavio.data.PostHistoryResult
import com.garlavio.post.viewmodel.PostHistoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class LoadPostHistoryJob(
    private val viewModel: PostHistoryViewModel,
    private val params: JSONObject,
    private val onLoaded: (PostHistoryResult) -> Any?,
) : suspend (CoroutineScope) -> Unit {
    /** The form the screen launches: an unused completion comes last. */
    constructor(viewModel: PostHistoryViewModel, params: JSONObject, onLoaded: (PostHistoryResult) -> Any?, completion: Continuation<*>?) : this(viewModel, params, onLoaded)

    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) { viewModel.repository.PostHistoryCall(params) }
        viewModel.handleResult(result)
        onLoaded(result)
        // Cleared last, so isLoading is still true while handleResult and onLoaded run.
        viewModel.isLoading = false
    }

}

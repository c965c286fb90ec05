/*
 * Loads the comment list for the vote detail screen using a request body built by the caller, then
 * publishes the outcome through the view model. The request runs on Dispatchers.IO. Afterwards the
 * view model first processes the result, then exposes it through loadingLiveData, and last clears
 * isRequesting.
 */
package app.vote

import app.remote.VoteCommentListCall
import com.garlavio.product.viewmodels.VoteDetailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun loadVoteComments(viewModel: VoteDetailViewModel, requestObject: JSONObject) {
    val result = withContext(Dispatchers.IO) { VoteCommentListCall(viewModel.repository, requestObject) }
    viewModel.handleCommentsResult(result)
    // LiveData.setValue must run on the main thread, so this coroutine has to resume on the main
    // dispatcher. If the call throws, neither this line nor the isRequesting reset runs.
    viewModel.loadingLiveData.value = result
    viewModel.isRequesting = false
}

class LoadVoteComments(
    private val viewModel: VoteDetailViewModel,
    private val requestObject: JSONObject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadVoteComments(viewModel, requestObject)
}

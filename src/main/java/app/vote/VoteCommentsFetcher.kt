/*
 * Loads comments for VoteLessHelpViewModel on the IO dispatcher, then, back on the caller's
 * context, handles the result, publishes it and clears isRequesting. VoteCommentsFetcher wraps
 * this as a suspend function of a CoroutineScope.
 */
package app.vote

import com.garlavio.product.viewmodels.VoteLessHelpViewModel
import app.remote.fetchNoUseComments
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun VoteLessHelpViewModel.fetchVoteComments(param: JSONObject) {
    val requestResult = withContext(Dispatchers.IO) {
        fetchNoUseComments(repository, param)
    }
    handleRequestSuccess(requestResult)
    loadingLiveData.value = requestResult
    // If the request throws, none of these three lines run, and isRequesting stays unchanged.
    isRequesting = false
}

class VoteCommentsFetcher(
    private val viewModel: VoteLessHelpViewModel,
    private val param: JSONObject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the fetch runs in whatever context invoke is called from.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchVoteComments(param)
}

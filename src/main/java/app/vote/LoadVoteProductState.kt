/*
 * Fetches the vote state of the view model's current product and stores it in votesLiveData. The
 * body holds only productId, read at the moment the function runs. The call happens on
 * Dispatchers.IO, and the assignment happens on the caller's dispatcher, which LiveData.setValue
 * requires to be the main thread.
 */
package app.vote

import app.remote.voteDetailCall as VoteDetailCall
import com.garlavio.product.viewmodels.VoteDetailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun loadVoteProductState(viewModel: VoteDetailViewModel) {
    val jsonObject = JSONObject().apply {
        put("productId", viewModel.productId)
    }
    viewModel.votesLiveData.value = withContext(Dispatchers.IO) {
        VoteDetailCall(viewModel.repository, jsonObject)
    }
}

class LoadVoteProductState(
    private val viewModel: VoteDetailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadVoteProductState(viewModel)
}

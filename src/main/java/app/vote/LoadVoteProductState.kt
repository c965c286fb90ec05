package app.vote

import app.remote.VoteDetailCall
import com.garlavio.product.viewmodels.VoteDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Requests vote detail for viewModel.productId and stores the returned value directly in
 * votesLiveData.
 */
suspend fun loadVoteProductState(viewModel: VoteDetailViewModel) {
    val jsonObject = JSONObject().apply {
        put("productId", viewModel.productId)
    }
    viewModel.votesLiveData.value = withContext(Dispatchers.IO) {
        VoteDetailCall(viewModel.repository, jsonObject)
    }
}

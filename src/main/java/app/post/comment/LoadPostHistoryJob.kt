package app.post.comment

import app.post.GroupPostAdapter
import app.remote.PostHistoryCall
import com.garlavio.data.PostHistoryResult
import com.garlavio.post.viewmodel.PostHistoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class LoadPostHistoryJob(
    private val viewModel: PostHistoryViewModel,
    private val params: JSONObject,
    private val onLoaded: GroupPostAdapter.Callback,
) {

    suspend operator fun invoke() {
        val call = PostHistoryCall(viewModel.repository, params)
        // The cast throws if the call yields anything other than PostHistoryResult.
        val result = withContext(Dispatchers.IO, call) as PostHistoryResult
        viewModel.handleResult(result)
        onLoaded(result)
        // Cleared last. If the call or either handler throws, loading stays true.
        viewModel.loading = false
    }

}

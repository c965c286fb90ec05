package app.post.comment

import app.post.PostActivityCallback
import app.remote.BlockPostCall
import com.garlavio.post.viewmodel.PostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PostRequestJob(
    private val onResult: PostActivityCallback,
    private val viewModel: PostViewModel,
    private val params: JSONObject
) {

    suspend operator fun invoke() {
        // The result is delivered on the caller's dispatcher after the IO call. Exceptions reach
        // the caller.
        onResult(withContext(Dispatchers.IO, BlockPostCall(viewModel.repository, params)))
    }

}

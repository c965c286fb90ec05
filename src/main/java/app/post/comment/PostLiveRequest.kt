package app.post.comment

import app.dispatch2.DataSourceChecks
import app.remote.PostDetailCall
import com.garlavio.post.viewmodel.PostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PostLiveRequest(
    private val postId: String,
    private val viewModel: PostViewModel,
) {

    suspend operator fun invoke(input: Any?) {
        val params = DataSourceChecks.toJsonParams(input)
        params.put("postId", postId)
        // The assignment runs on the caller's context after the IO call returns, so invoke must be
        // called from the main thread.
        viewModel.commentLiveData.value =
            withContext(
                Dispatchers.IO,
                PostDetailCall(viewModel.repository, params)
            )
    }

}

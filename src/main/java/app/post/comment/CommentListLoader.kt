package app.post.comment

import app.dispatch2.DataSourceChecks
import app.remote.CommentListCall
import com.garlavio.data.CommentListResult
import com.garlavio.post.viewmodel.PostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CommentListLoader(
    private val postId: String,
    private val viewModel: PostViewModel,
) {

    suspend operator fun invoke(input: Any?) {
        val params = DataSourceChecks.toJsonParams(input)
        params.put("postId", postId)
        // A page of zero or below is reset to 1 before params are prepared.
        if (viewModel.page <= 1) {
            viewModel.page = 1
        }
        viewModel.prepareParams(params, true)
        val result = withContext(
            Dispatchers.IO,
            CommentListCall(viewModel.commentRepository, params)
        ) as CommentListResult
        if (!result.isSucceed) {
            // A failed load steps page back and a successful one advances it. Page 1 becomes 0 on
            // failure, which the next call resets to 1, or 2 on success.
            viewModel.page--
        } else {
            viewModel.page += 1
            if ((result.data?.list?.size ?: 0) < viewModel.pageSize) {
                viewModel.hasMore = true
            }
        }
        viewModel.followLiveData.value = result
        viewModel.refreshing = false
    }

}

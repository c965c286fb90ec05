/*
 * Fetches one page of a post's comments on the IO dispatcher and updates the PostViewModel's
 * paging counters. It then publishes the result and clears the loading flag.
 */
package app.post.comment

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import app.remote.getCommentList
import com.garlavio.data.CommentListResult
import com.garlavio.post.viewmodel.PostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CommentListLoader(
    private val postId: String,
    private val viewModel: PostViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = JSONObject()
        params.put("postId", postId)
        if (viewModel.page <= 1) {
            viewModel.page = 1
        }
        params.put("currentPage", viewModel.page).put("pageSize", viewModel.pageSize)
        val result = withContext(Dispatchers.IO) {
            getCommentList(viewModel.commentRepository, params)
        }
        if (!result.isSucceed) {
            // On failure the page counter steps back by one. From 1 it drops to 0, which the clamp
            // above resets to 1 on the next call.
            viewModel.page--
        } else {
            viewModel.page += 1
            // A null list counts as 0. For example, 7 items with pageSize 10 is a short page, so
            // hasMore turns off.
            if ((result.data?.list?.size ?: 0) < viewModel.pageSize) {
                viewModel.hasMore = false
            }
        }
        viewModel.followLiveData.value = result
        viewModel.isCommentLoading = false
    }

}

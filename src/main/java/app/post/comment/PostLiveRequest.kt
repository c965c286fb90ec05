/*
 * Fetches a post's detail by id on the IO dispatcher and assigns it to the view model's
 * commentLiveData.
 */
package app.post.comment

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import app.remote.PostDetailCall
import com.garlavio.post.viewmodel.PostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PostLiveRequest(
    private val postId: String,
    private val viewModel: PostViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = JSONObject()
        params.put("postId", postId)
        // The value is assigned only after withContext returns, so it is set on the launching
        // coroutine's dispatcher rather than on IO.
        viewModel.commentLiveData.value =
            withContext(Dispatchers.IO) {
                viewModel.repository.PostDetailCall(params)
            }
    }

}

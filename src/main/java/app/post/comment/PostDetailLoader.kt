/*
 * Loads the post being edited into postDetailResult and then flags detailLoaded. The postId is
 * sent as JSON through PostDetailCall on the IO dispatcher. EditPostSubmitJob later reads that
 * result for the postId.
 */
package app.post.comment

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.text.TextUtils
import app.remote.PostDetailCall
import com.garlavio.post.viewmodel.EditPostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PostDetailLoader(
    private val postId: String?,
    private val viewModel: EditPostViewModel
) : suspend (CoroutineScope) -> Unit {
    constructor(postId: String?, viewModel: EditPostViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(postId, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // A null or empty postId skips the request and leaves postDetailResult as it was.
        if (!TextUtils.isEmpty(postId)) {
            val p = JSONObject()
            p.put("postId", postId)
            val repo = viewModel.repository
            val result = withContext(Dispatchers.IO) { repo.PostDetailCall(p) }
            viewModel.postDetailResult = result
        }
        // Set whether or not a request was made, so a new post also signals that loading is done.
        viewModel.detailLoaded.value = true
    }
}

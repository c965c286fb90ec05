/*
 * Sets the like state of one comment: invoke calls likeComment on the IO dispatcher with the
 * repository, the comment id and the enabled flag. It then passes the result to the callback on
 * the caller's context.
 */
package app.post.comment

import kotlinx.coroutines.CoroutineScope
import app.remote.likeComment
import com.garlavio.post.viewmodel.CommentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class CommentStatusJob(
    private val commentId: String,
    private val callback: (Any?) -> Any?,
    private val viewModel: CommentViewModel,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val p = JSONObject()
        p.put("commentId", commentId)
        val repo = viewModel.repository
        val result = withContext(Dispatchers.IO) { likeComment(repo, commentId, enabled) }
        callback(result)
    }
}

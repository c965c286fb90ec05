/*
 * Deletes one comment as a suspendable job: invoke sends the comment id as JSON through
 * DeleteCommentCall on the IO dispatcher. It then returns to the caller's context and hands the
 * raw result and the unchanged payload item to the callback.
 */
package app.post.comment

import kotlinx.coroutines.CoroutineScope
import app.interaction.CommentItem
import app.remote.DeleteCommentCall
import com.garlavio.post.viewmodel.CommentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class CommentActionJob(
    private val commentId: String,
    private val callback: (Any?, CommentItem) -> Unit,
    private val viewModel: CommentViewModel,
    private val payload: CommentItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val p = JSONObject()
        p.put("commentId", commentId)
        val repo = viewModel.repository
        val result = withContext(Dispatchers.IO) { DeleteCommentCall(repo, p).execute() }
        callback(result, payload)
    }
}

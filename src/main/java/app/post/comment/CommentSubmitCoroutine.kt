/*
 * Sends a delete request for one comment id through the view model's repository and passes the
 * result on.
 */
package app.post.comment

import app.post.CommentResultHandler
import app.interaction.CommentItem
import com.garlavio.post.viewmodel.PostViewModel
import org.json.JSONObject

internal class CommentSubmitCoroutine(
    private val commentId: String,
    private val callback: CommentResultHandler,
    private val viewModel: PostViewModel,
    private val onResult: CommentItem
) {
    suspend fun submit() {
        val requestBody = JSONObject().apply {
            put("commentId", commentId)
        }
        // The callback gets the delete result paired with the item given at construction.
        callback(viewModel.commentRepository.deleteComment(requestBody), onResult)
    }
}

/*
 * Sends a new comment through AddCommentCall on the IO dispatcher and passes the result, with the
 * originating Comment, to a CommentResultHandler.
 */
package app.post.comment

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import android.text.TextUtils
import app.post.CommentResultHandler
import app.remote.AddCommentCall
import com.garlavio.data.Comment
import com.garlavio.post.viewmodel.PostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CommentReplyRequest(
    private val comment: Comment,
    private val postId: String,
    private val commentContent: String,
    private val replyCallback2: CommentResultHandler,
    private val viewModel: PostViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = JSONObject()
        // A non-empty replyUserId makes this a reply under that comment's commentId. A null or
        // empty replyUserId sends the text as a top-level comment on postId, with no parentId.
        if (!TextUtils.isEmpty(comment.replyUserId)) {
            params.put("parentId", comment.commentId)
        } else {
            params.put("postId", postId)
        }
        params.put("commentContent", commentContent)
        replyCallback2(
            withContext(Dispatchers.IO) {
                AddCommentCall(viewModel.commentRepository, params).execute()
            }, comment
        )
    }

}

/*
 * Posts a reply to a comment from the vote detail screen. The JSON body pairs the parent comment's
 * commentId with the reply text under commentContent, and voteReplyCommentCall runs on
 * Dispatchers.IO. The callback receives both the result and the VoteComment that was replied to,
 * so one handler can serve replies to different comments.
 */
package app.vote

import app.remote.voteReplyCommentCall as VoteReplyCommentCall
import app.vote.comment.VoteCommentMenuAction
import com.garlavio.data.VoteComment
import com.garlavio.product.viewmodels.VoteDetailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun sendCommentReply(
    voteComment: VoteComment,
    replyText: String,
    callback: VoteCommentMenuAction,
    viewModel: VoteDetailViewModel
) {
    val jsonObject = JSONObject()
    jsonObject.put("commentId", voteComment.commentId)
    // The reply text is sent unchanged. For example, replying "Agreed" to a comment with commentId
    // c1 gives a body with commentId c1 and commentContent "Agreed".
    jsonObject.put("commentContent", replyText)

    val result = withContext(Dispatchers.IO) { VoteReplyCommentCall(viewModel.repository, jsonObject) }
    callback.invoke(result, voteComment)
}

class SendCommentReply(
    private val voteComment: VoteComment,
    private val replyText: String,
    private val callback: VoteCommentMenuAction,
    private val viewModel: VoteDetailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sendCommentReply(voteComment, replyText, callback, viewModel)
}

/*
 * Deletes one comment from the vote detail screen. It builds a JSON body holding only the
 * comment's commentId and runs DeleteVoteCommentCall with the view model's repository on
 * Dispatchers.IO. When that returns, the result goes to the callback on the caller's dispatcher.
 * CommentVoteRemoval stores the same arguments and forwards them when launched as a block.
 */
package app.vote

import app.remote.DeleteVoteCommentCall
import app.vote.comment.VoteCommentResultCallback
import com.garlavio.data.VoteComment
import com.garlavio.product.viewmodels.VoteDetailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun commentVoteRemoval(
    voteComment: VoteComment,
    callback: VoteCommentResultCallback,
    viewModel: VoteDetailViewModel
) {
    val jsonObject = JSONObject()
    jsonObject.put("commentId", voteComment.commentId)

    // The call object is built and invoked inside withContext, so the request runs off the
    // caller's thread. The callback fires only after that work returns.
    val result = withContext(Dispatchers.IO) { DeleteVoteCommentCall(viewModel.repository, jsonObject)() }
    callback.invoke(result)
}

class CommentVoteRemoval(
    private val voteComment: VoteComment,
    private val callback: VoteCommentResultCallback,
    private val viewModel: VoteDetailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = commentVoteRemoval(voteComment, callback, viewModel)
}

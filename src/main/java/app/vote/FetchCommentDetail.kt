/*
 * Deletes a comment from the comment screen, using VoteCommentViewModel's repository and a
 * VoteCommentResultLambda in place of the detail-screen types. The body carries only commentId,
 * and DeleteVoteCommentCall is built and invoked on Dispatchers.IO. Its result reaches the
 * callback once the IO context returns. DeleteCommentCoroutine forwards its constructor arguments
 * to fetchCommentDetail.
 */
package app.vote

import app.remote.DeleteVoteCommentCall
import app.vote.comment.VoteCommentResultLambda
import com.garlavio.data.VoteComment
import com.garlavio.product.viewmodels.VoteCommentViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun fetchCommentDetail(
    voteComment: VoteComment,
    callback: VoteCommentResultLambda,
    viewModel: VoteCommentViewModel
) {
    val jsonObject = JSONObject()
    jsonObject.put("commentId", voteComment.commentId)

    // If the call throws, the exception leaves this function and the callback is never invoked.
    val result = withContext(Dispatchers.IO) { DeleteVoteCommentCall(viewModel.repository, jsonObject)() }
    callback.invoke(result)
}

/** The block VoteCommentDialogConfirm launches to delete a comment or reply. */
class DeleteCommentCoroutine(
    private val voteComment: VoteComment,
    private val callback: VoteCommentResultLambda,
    private val viewModel: VoteCommentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchCommentDetail(voteComment, callback, viewModel)
}

/*
 * Sends a BlockVoteCommentRequest for one comment from the vote detail screen. The JSON body
 * carries only commentId, and the request is evaluated with the view model's repository on
 * Dispatchers.IO. Whatever it yields goes to the callback after the IO context returns.
 * FetchVoteComment is a launchable block that forwards its stored arguments to fetchVoteComment.
 */
package app.vote

import app.remote.BlockVoteCommentRequest
import app.vote.comment.VoteCommentResultCallback
import com.garlavio.data.VoteComment
import com.garlavio.product.viewmodels.VoteDetailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun fetchVoteComment(
    voteComment: VoteComment,
    callback: VoteCommentResultCallback,
    viewModel: VoteDetailViewModel
) {
    val jsonObject = JSONObject()
    jsonObject.put("commentId", voteComment.commentId)

    val result = withContext(Dispatchers.IO) { BlockVoteCommentRequest(viewModel.repository, jsonObject) }
    callback.invoke(result)
}

class FetchVoteComment(
    private val voteComment: VoteComment,
    private val callback: VoteCommentResultCallback,
    private val viewModel: VoteDetailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so the work runs in whichever coroutine invokes this block.
     */
    override suspend fun invoke(scope: CoroutineScope) = fetchVoteComment(voteComment, callback, viewModel)
}

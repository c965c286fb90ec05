/*
 * Blocks a comment by sending its commentId on the IO dispatcher and hands the response to the
 * result callback; the entry point is revoke, which also runs when the object is invoked as a
 * coroutine block.
 */
package app.vote

import app.remote.BlockVoteCommentRequest
import app.vote.comment.VoteCommentResultLambda
import com.garlavio.data.VoteComment
import com.garlavio.product.viewmodels.VoteCommentViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class BlockCommentCoroutine(
    private val comment: VoteComment,
    private val resultCallback: VoteCommentResultLambda,
    private val viewModel: VoteCommentViewModel,
) : suspend (CoroutineScope) -> Unit {
    constructor(comment: VoteComment, resultCallback: VoteCommentResultLambda, viewModel: VoteCommentViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(comment, resultCallback, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = revoke()

    /**
     * The callback runs after withContext returns, on the caller's dispatcher, and gets the
     * response whatever its outcome.
     */
    suspend fun revoke() {
        resultCallback.invoke(
                withContext(
                        Dispatchers.IO) {
                        BlockVoteCommentRequest(viewModel.repository, JSONObject().apply {
                            put("commentId", comment.commentId)
                        }) })
    }

}

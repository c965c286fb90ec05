/*
 * Posts a reply to a comment by sending the reply text and target comment id on the IO dispatcher,
 * then passes the response with the comment item to the dispatcher callback; invoking the object
 * as a coroutine block runs submit.
 */
package app.vote

import app.home.flow.ActionDispatcher
import app.interaction.VoteCommentItem
import app.remote.voteReplyCommentCall as VoteReplyCommentCall
import com.garlavio.product.viewmodels.VoteCommentViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class VoteCommentCoroutine(
    private val commentContent: String,
    private val commentId: String,
    private val resultCallback: ActionDispatcher,
    private val viewModel: VoteCommentViewModel,
    private val commentItem: VoteCommentItem,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Accepts and ignores a trailing Continuation; the other five arguments are kept in the same
     * order.
     */
    constructor(commentContent: String, commentId: String, resultCallback: ActionDispatcher, viewModel: VoteCommentViewModel, commentItem: VoteCommentItem, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(commentContent, commentId, resultCallback, viewModel, commentItem)

    override suspend fun invoke(scope: CoroutineScope) = submit()

    suspend fun submit() {
        // The callback runs after withContext returns and receives the response whatever its
        // outcome, paired with the commentItem given at construction.
        resultCallback.invoke(
                withContext(
                        Dispatchers.IO) {
                        VoteReplyCommentCall(
                                viewModel.repository,
                                JSONObject().apply {
                                    put("commentContent", commentContent)
                                    put("commentId", commentId)
                                }) }, commentItem)
    }

}

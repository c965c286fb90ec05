/*
 * Records a like or dislike on a comment from the comment screen. The body holds only the given
 * commentId, and the liked flag picks which call runs on Dispatchers.IO. The single result reaches
 * the VoteCommentResultLambda after the IO work finishes. SubmitCommentVote stores the same
 * arguments and forwards them when launched.
 */
package app.vote

import app.remote.VoteCommentDislikeCall
import app.remote.VoteCommentLikeCall
import app.vote.comment.VoteCommentResultLambda
import com.garlavio.product.viewmodels.VoteCommentViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun submitCommentVote(
    callback: VoteCommentResultLambda,
    liked: Boolean,
    viewModel: VoteCommentViewModel,
    commentId: String
) {
    val jsonObject = JSONObject()
    jsonObject.put("commentId", commentId)
    // liked = true sends VoteCommentLikeCall, and liked = false sends VoteCommentDislikeCall. Both
    // branches share one JSON body, and only one request is made per invocation.
    val result = if (!liked) {
        withContext(Dispatchers.IO) { VoteCommentDislikeCall(viewModel.repository, jsonObject) }
    } else {
        withContext(Dispatchers.IO) { VoteCommentLikeCall(viewModel.repository, jsonObject) }
    }

    callback.invoke(result)
}

class SubmitCommentVote(
    private val callback: VoteCommentResultLambda,
    private val liked: Boolean,
    private val viewModel: VoteCommentViewModel,
    private val commentId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = submitCommentVote(callback, liked, viewModel, commentId)
}

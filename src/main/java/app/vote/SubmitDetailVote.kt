/*
 * Records a like or dislike on a comment from the vote detail screen, using VoteDetailViewModel's
 * repository and a VoteCommentResultCallback. The JSON body carries only commentId. The liked flag
 * chooses the request that runs on Dispatchers.IO, and its result is passed on once withContext
 * returns. SubmitDetailVote is the launchable block wrapping this function.
 */
package app.vote

import app.remote.VoteCommentDislikeCall
import app.remote.VoteCommentLikeCall
import app.vote.comment.VoteCommentResultCallback
import com.garlavio.product.viewmodels.VoteDetailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun submitDetailVote(
    callback: VoteCommentResultCallback,
    liked: Boolean,
    viewModel: VoteDetailViewModel,
    commentId: String
) {
    val jsonObject = JSONObject()
    jsonObject.put("commentId", commentId)

    // Both branches assign the same result variable, so the callback is called exactly once
    // whichever request ran. For example, liked = false sends only the dislike call.
    val result = if (!liked) {
        withContext(Dispatchers.IO) { VoteCommentDislikeCall(viewModel.repository, jsonObject) }
    } else {
        withContext(Dispatchers.IO) { VoteCommentLikeCall(viewModel.repository, jsonObject) }
    }

    callback.invoke(result)
}

class SubmitDetailVote(
    private val callback: VoteCommentResultCallback,
    private val liked: Boolean,
    private val viewModel: VoteDetailViewModel,
    private val commentId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = submitDetailVote(callback, liked, viewModel, commentId)
}

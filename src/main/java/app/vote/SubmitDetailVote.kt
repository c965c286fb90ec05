package app.vote

import app.remote.VoteCommentDislikeCall
import app.remote.VoteCommentLikeCall
import app.vote.comment.VoteCommentResultCallback
import com.garlavio.product.viewmodels.VoteDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Sends the same like or dislike request as submitCommentVote, but reports to a
 * VoteCommentResultCallback.
 */
suspend fun submitDetailVote(
    callback: VoteCommentResultCallback,
    liked: Boolean,
    viewModel: VoteDetailViewModel,
    commentId: String
) {
    val jsonObject = JSONObject()
    jsonObject.put("commentId", commentId)

    // When liked is false the dislike call is sent, and otherwise the like call. The body holds
    // only commentId.
    val result = if (!liked) {
        withContext(Dispatchers.IO) { VoteCommentDislikeCall(viewModel.repository, jsonObject) }
    } else {
        withContext(Dispatchers.IO) { VoteCommentLikeCall(viewModel.repository, jsonObject) }
    }

    callback.invoke(result)
}

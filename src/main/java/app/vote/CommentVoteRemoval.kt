package app.vote

import app.remote.DeleteVoteCommentCall
import app.vote.comment.VoteCommentResultCallback
import com.garlavio.data.VoteComment
import com.garlavio.product.viewmodels.VoteDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Sends DeleteVoteCommentCall for voteComment.commentId and passes its result to callback once
 * withContext returns.
 */
suspend fun commentVoteRemoval(
    voteComment: VoteComment,
    callback: VoteCommentResultCallback,
    viewModel: VoteDetailViewModel
) {
    val jsonObject = JSONObject()
    jsonObject.put("commentId", voteComment.commentId)

    val result = withContext(Dispatchers.IO) { DeleteVoteCommentCall(viewModel.repository, jsonObject) }
    callback.invoke(result)
}

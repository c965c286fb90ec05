package app.vote

import app.remote.DeleteVoteCommentCall
import app.vote.comment.VoteCommentResultLambda
import com.garlavio.data.VoteComment
import com.garlavio.product.viewmodels.VoteCommentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Sends DeleteVoteCommentCall with the comment's id and passes its result to callback. Nothing is
 * read back.
 */
suspend fun fetchCommentDetail(
    voteComment: VoteComment,
    callback: VoteCommentResultLambda,
    viewModel: VoteCommentViewModel
) {
    val jsonObject = JSONObject()
    jsonObject.put("commentId", voteComment.commentId)

    val result = withContext(Dispatchers.IO) { DeleteVoteCommentCall(viewModel.repository, jsonObject) }
    callback.invoke(result)
}

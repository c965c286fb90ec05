package app.vote

import app.remote.BlockVoteCommentRequest
import app.vote.comment.VoteCommentResultLambda
import com.garlavio.data.VoteComment
import com.garlavio.product.viewmodels.VoteCommentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class VoteCommentRevokeCoroutine(
    private val comment: VoteComment,
    private val resultCallback: VoteCommentResultLambda,
    private val viewModel: VoteCommentViewModel,
) {

    suspend fun revoke() {
        resultCallback.invoke(
                withContext(
                        Dispatchers.IO,
                        BlockVoteCommentRequest(viewModel.repository, JSONObject().apply {
                            // Only the comment's id is sent. The rest of the VoteComment is not
                            // part of the request.
                            put("commentId", comment.commentId)
                        })))
    }

}

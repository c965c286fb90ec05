/*
 * Sends a JSON body holding the comment's id to the block request on the IO dispatcher, then hands
 * the result to the given handler back on the caller's context.
 */
package app.vote

import app.vote.comment.VoteLessHelpResultHandler
import com.garlavio.data.VoteComment
import com.garlavio.product.viewmodels.VoteLessHelpViewModel
import app.remote.BlockVoteCommentRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun VoteLessHelpViewModel.submitVoteComment(commentId: VoteComment, deliver: VoteLessHelpResultHandler,) {
    val param = JSONObject()
    param.put("commentId", commentId.commentId)
    val requestResult = withContext(Dispatchers.IO) {
        BlockVoteCommentRequest(repository, param)
    }
    deliver(requestResult)
}

/*
 * Sends a BlockVoteCommentRequest for a comment on the less-help screen, with a body holding only
 * commentId. The request is evaluated with VoteLessHelpViewModel's repository on Dispatchers.IO,
 * and the result goes to the VoteLessHelpResultHandler. No launchable wrapper class is defined
 * here, so callers invoke this suspend function directly.
 */
package app.vote

import app.remote.BlockVoteCommentRequest
import app.vote.comment.VoteLessHelpResultHandler
import com.garlavio.data.VoteComment
import com.garlavio.product.viewmodels.VoteLessHelpViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun submitLessHelpVote(
    voteComment: VoteComment,
    callback: VoteLessHelpResultHandler,
    viewModel: VoteLessHelpViewModel
) {
    val jsonObject = JSONObject()
    jsonObject.put("commentId", voteComment.commentId)

    val result = withContext(Dispatchers.IO) { BlockVoteCommentRequest(viewModel.repository, jsonObject) }
    callback.invoke(result)
}

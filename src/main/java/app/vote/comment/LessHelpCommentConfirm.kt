package app.vote.comment

import androidx.lifecycle.viewModelScope
import app.privacy.dialog.PolicyDialog
import app.remote.DeleteVoteCommentCall
import app.vote.submitLessHelpVote
import com.garlavio.data.VoteComment
import com.garlavio.product.pages.VoteLessHelpReviewsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import widgets.DialogDismissListener

/**
 * Confirm action of the folded (less helpful) reviews page's comment menu: type 0 blocks the
 * comment, any other type deletes it. The dialog closes first; the result goes to
 * VoteLessHelpResultHandler, whose block kind reports the block and whose delete kind drops the
 * row.
 */
class LessHelpCommentConfirm(
    private val activity: VoteLessHelpReviewsActivity,
    private val comment: VoteComment,
    private val type: Int,
) : DialogDismissListener {
    override fun onAction(dialog: PolicyDialog) {
        dialog.cancel()
        val viewModel = activity.getViewModel()
        viewModel.viewModelScope.launch {
            if (type == 0) {
                submitLessHelpVote(comment, VoteLessHelpResultHandler(comment, activity), viewModel)
            } else {
                val params = JSONObject().put("commentId", comment.commentId)
                val result = withContext(Dispatchers.IO) { DeleteVoteCommentCall(viewModel.repository, params)() }
                VoteLessHelpResultHandler(activity, comment).invoke(result)
            }
        }
    }
}

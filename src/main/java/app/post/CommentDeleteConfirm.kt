package app.post

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.interaction.CommentItem
import app.post.comment.CommentActionJob
import app.privacy.dialog.PolicyDialog
import app.remote.DeleteCommentCall
import com.garlavio.data.BaseResult
import com.garlavio.data.Comment
import com.garlavio.post.pages.CommentActivity
import com.garlavio.post.pages.PostActivity
import com.garlavio.post.viewmodel.CommentViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import utils.ToastUtils
import widgets.DialogDismissListener

/**
 * The confirm button of a comment's delete dialog (the comment popup's delete). On the post page
 * (kind 23) the comment is a Comment and CommentResultHandler takes the answer (clears the row,
 * tells "comment_deleted"); on a comment's thread (kind 22) it is a CommentItem, whose reply of a
 * reply, else reply, else comment is deleted, and a success is told on "comment_deleted" (post id,
 * deleted id), which marks the row; a failure shows the server's message. The dialog closes first.
 */
class CommentDeleteConfirm(
    @Suppress("UNUSED_PARAMETER") dialog: PolicyDialog,
    private val comment: Any?,
    private val activity: Activity,
    private val kind: Int
) : DialogDismissListener {
    override fun onAction(dialog: PolicyDialog) {
        dialog.cancel()
        if (kind == 22) {
            val page = activity as CommentActivity
            val item = comment as CommentItem
            val id = item.replyReply?.moreReplyId?.takeIf { it.isNotEmpty() }
                ?: item.reply?.replyId?.takeIf { it.isNotEmpty() }
                ?: item.comment.commentId ?: return
            val viewModel = page.viewModel.value as CommentViewModel
            viewModel.viewModelScope.launch {
                CommentActionJob(id, { result, _ ->
                    if (result is BaseResult && result.isSucceed) {
                        LiveEventBus.get<Any>("comment_deleted").post(Pair(page.postId ?: "", id))
                    } else {
                        ToastUtils.showToast(page, (result as? BaseResult)?.msgForUi())
                    }
                }, viewModel, item).invoke(this)
            }
        } else {
            val page = activity as PostActivity
            val target = comment as Comment
            val viewModel = page.viewModel
            viewModel.viewModelScope.launch {
                val params = JSONObject().put("commentId", target.commentId)
                val result = withContext(Dispatchers.IO) { DeleteCommentCall(viewModel.commentRepository, params).execute() }
                CommentResultHandler(page, target).invoke(result as? BaseResult ?: BaseResult(), null)
            }
        }
    }
}

/*
 * Submits the edit-vote form by either adding a new vote with an optional comment or editing an
 * existing comment. It then hands the server result to the ActionHandler. The view model's content
 * field decides which path runs. SubmitVoteEdit stores the form values and forwards them to
 * submitVoteEdit when launched.
 */
package app.vote

import android.text.TextUtils
import app.remote.VoteAddCall
import app.remote.VoteCommentEditCall
import app.user.ui.ActionHandler
import com.garlavio.product.viewmodels.VoteEditViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun submitVoteEdit(
    viewModel: VoteEditViewModel,
    callback: ActionHandler,
    commentContent: String,
    isVoted: Boolean
) {
        // When viewModel.content is null or empty, a new vote is created for viewModel.voteId.
        // Otherwise content is used as the id of the comment to edit.
        when {
            TextUtils.isEmpty(viewModel.content) -> {
                val jsonObject = JSONObject()
                jsonObject.put("productId", viewModel.voteId)
                // isVoted = true maps to "WANT", and false maps to "NOT_WANT".
                jsonObject.put("voteChoose", if (isVoted) "WANT" else "NOT_WANT")
                // commentContent is put only if it contains a non-digit character. "Great" is
                // sent, while "12345" is left out, so that vote is added with no comment text.
                if (!TextUtils.isDigitsOnly(commentContent)) {
                    jsonObject.put("commentContent", commentContent)
                }
                withContext(Dispatchers.IO) { VoteAddCall(viewModel.repository, jsonObject) }.let {
                    callback.invoke(it)
                }
            }
            else -> {
                val jsonObject = JSONObject()
                // This body has no productId or voteChoose, so isVoted has no effect on an edit.
                // The same digit rule below decides whether new text is sent.
                jsonObject.put("commentId", viewModel.content)
                if (!TextUtils.isDigitsOnly(commentContent)) {
                    jsonObject.put("commentContent", commentContent)
                }
                // Either branch passes exactly one result to the callback, after the IO context
                // returns.
                withContext(Dispatchers.IO) { VoteCommentEditCall(viewModel.repository, jsonObject) }
                    .let { callback.invoke(it) }
            }
        }
}

class SubmitVoteEdit(
    private val viewModel: VoteEditViewModel,
    private val callback: ActionHandler,
    private val commentContent: String,
    private val isVoted: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = submitVoteEdit(viewModel, callback, commentContent, isVoted)
}

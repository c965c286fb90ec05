/*
 * Loads a comment's reply thread on the IO dispatcher and flattens it for the callback, with the
 * comment itself first and then one item per reply; a failed response gives the callback null.
 */
package app.vote

import app.interaction.VoteCommentItem
import app.remote.voteReplyListCall as VoteReplyListCall
import app.vote.comment.VoteCommentListLambda
import com.garlavio.product.viewmodels.VoteCommentViewModel
import android.text.TextUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class VoteCommentDetailCoroutine(
    private val viewModel: VoteCommentViewModel,
    private val callback: VoteCommentListLambda,
    private val commentId: String,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: VoteCommentViewModel, callback: VoteCommentListLambda, commentId: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel, callback, commentId)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val response = withContext(Dispatchers.IO) { VoteReplyListCall(viewModel.repository, JSONObject().apply {
            put("commentId", commentId)
        }.apply {
            // The view model adds its own fields to the same request body after commentId is set.
            viewModel.addParams(this, false)
        }) }
        when (response.isSucceed) {
            true -> {
                // A successful response without data never calls the callback, whereas a failure
                // calls it with null.
                response.data?.let { data ->
                    val dataSet = ArrayList<VoteCommentItem>()
                    // An empty or null commentId in the response is filled from the requested id
                    // before any item is built from data.
                    if (TextUtils.isEmpty(data.commentId)) {
                        data.commentId = commentId
                    }
                    dataSet.add(VoteCommentItem(data))
                    data.replyList?.forEach {
                        dataSet.add(VoteCommentItem(data, it))
                    }
                    callback.invoke(dataSet)
                }
            }

            else -> {
                callback.invoke(null)
            }
        }

    }
}

/*
 * Reports a comment by sending its id and the view model's current reason on the IO dispatcher,
 * then hands the raw response to the result callback; invoking the object as a coroutine block
 * runs report.
 */
package app.vote

import app.remote.ReportVoteCommentCall
import voteui.ReportVoteResultHandler as ReportResultCallback
import com.garlavio.product.viewmodels.ReportVoteViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ReportCommentCoroutine(
    private val commentId: String,
    private val viewModel: ReportVoteViewModel,
    private val resultCallback: ReportResultCallback,
) : suspend (CoroutineScope) -> Unit {
    constructor(commentId: String, viewModel: ReportVoteViewModel, resultCallback: ReportResultCallback, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(commentId, viewModel, resultCallback)

    override suspend fun invoke(scope: CoroutineScope) = report()

    /**
     * reason is read when the request body is built inside the IO block, and the callback then
     * runs on the caller's dispatcher with the response whatever its outcome.
     */
    suspend fun report() {
        resultCallback.invoke(withContext(
            Dispatchers.IO) {
            ReportVoteCommentCall(
                viewModel.repository,
                JSONObject().apply {
                    put("commentId", commentId)
                    put("reportReason", viewModel.reason)
                })
        })
    }


}

/*
 * Reports a review: reportReview sends the review id and the reason held by the view model to the
 * remote call on the IO dispatcher and hands its result to the handler, while ReportReviewJob
 * wraps those arguments as a suspend function of a CoroutineScope.
 */
package app.review.media

import app.remote.reportProductReviewCall as ReportProductReviewCall
import app.review.main.ReportReviewResultHandler
import com.garlavio.product.review.viewmodels.ReportReviewViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun reportReview(evaluateId: Long, viewModel: ReportReviewViewModel, onResult: ReportReviewResultHandler) {
    val json = JSONObject()
    json.put("evaluateId", evaluateId)
    json.put("reportReason", viewModel.reason)
    onResult(withContext(Dispatchers.IO) { ReportProductReviewCall(viewModel.repository, json) })
}

class ReportReviewJob(
    private val evaluateId: Long,
    private val viewModel: ReportReviewViewModel,
    private val onResult: ReportReviewResultHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the call runs in the caller's coroutine context.
     */
    override suspend fun invoke(scope: CoroutineScope) = reportReview(evaluateId, viewModel, onResult)
}

package app.review.media

import app.remote.ReportProductReviewCall
import app.review.main.ReportReviewResultHandler
import com.garlavio.product.review.viewmodels.ReportReviewViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun reportReview(evaluateId: Long, viewModel: ReportReviewViewModel, onResult: ReportReviewResultHandler) {
    val json = JSONObject()
    json.put("evaluateId", evaluateId)
    json.put("reportReason", viewModel.reason)
    // The call runs on the IO dispatcher. onResult runs back on the caller's context.
    onResult(withContext(Dispatchers.IO, ReportProductReviewCall(viewModel.repository, json)))
}

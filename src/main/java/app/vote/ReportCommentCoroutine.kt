package app.vote

import app.remote.ReportVoteCommentCall
import app.vote.comment.ReportResultCallback
import com.garlavio.product.viewmodels.ReportVoteViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ReportCommentCoroutine(
    private val commentId: String,
    private val viewModel: ReportVoteViewModel,
    private val resultCallback: ReportResultCallback,
) {

    suspend fun report() {
        // The callback runs on the caller's context after the IO call returns.
        resultCallback.invoke(withContext(
            Dispatchers.IO,
            ReportVoteCommentCall(
                viewModel.repository,
                JSONObject().apply {
                    put("commentId", commentId)
                    // The reason is read from the view model when report() runs, so it must be set
                    // before then.
                    put("reportReason", viewModel.reason)
                })
        ))
    }


}

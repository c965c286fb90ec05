/*
 * Reports a post: builds params from an optional input, adds the view model's post id and reason,
 * runs ReportPostCall on the IO dispatcher and passes the result to the callback.
 */
package app.post.comment

import app.dispatch2.DataSourceChecks
import app.post.ReportPostHandler as ReportPostCallback
import app.remote.ReportPostCall
import com.garlavio.post.viewmodel.ReportPostViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReportPostRequest(
    private val viewModel: ReportPostViewModel,
    private val callback: (Any?) -> Any?,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ReportPostViewModel, callback: (Any?) -> Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(viewModel, callback)

    /**
     * The scope-taking entry point forwards a null input, so the params start from whatever
     * DataSourceChecks.toJsonParams builds for null.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke(null as Any?)

    suspend operator fun invoke(input: Any?) {
        val params = DataSourceChecks.toJsonParams(input)
        params.put("postId", viewModel.postId)
        params.put("reportReason", viewModel.reason)
        // ReportPostCall is passed as the withContext block itself, so it is run as a suspend
        // function with a CoroutineScope receiver on the IO dispatcher.
        val result = withContext(
            Dispatchers.IO,
            ReportPostCall(viewModel.repository, params)
        )
        callback(result)
    }

}

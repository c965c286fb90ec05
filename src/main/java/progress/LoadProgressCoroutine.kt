package progress

import app.remote.getCourseProgressListCall
import com.garlavio.data.CourseProgressResult
import com.garlavio.study.viewmodels.ProgressViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Loads the signed-in user's course progress (first page) and hands the result to onResult; the
 * view model is marked loading meanwhile, so the page does not start a second load.
 */
class LoadProgressCoroutine(
    private val viewModel: ProgressViewModel,
    private val onResult: (CourseProgressResult) -> Any?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loading = true
        val params = JSONObject()
        viewModel.putPageParams(params, false)
        val result = withContext(Dispatchers.IO) { getCourseProgressListCall(viewModel.repository, params) }
        viewModel.loading = false
        onResult(result)
    }
}

package tasks

import app.remote.SearchCoursesCall
import com.garlavio.search.viewmodels.SearchCoursesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import search.ui.SearchCoursesResultHandler
import kotlin.coroutines.Continuation

/**
 * The block SearchCoursesFragment.loadCourses launches: one page of the courses matching the
 * keyword (a next page only while the last result reported more), handed to onResult. One
 * request at a time.
 */
class SearchCoursesTask(
    private val viewModel: SearchCoursesViewModel,
    private val loadMore: Boolean,
    private val keyword: String,
    private val onResult: SearchCoursesResultHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.isLoading || (loadMore && !viewModel.hasMore)) {
            return
        }
        viewModel.isLoading = true
        val params = JSONObject().put("searchContent", keyword)
        viewModel.putPageParams(params, loadMore)
        val result = withContext(Dispatchers.IO) { SearchCoursesCall(viewModel.repository, params).execute() }
        viewModel.handleResult(result)
        onResult(result)
        viewModel.isLoading = false
    }
}

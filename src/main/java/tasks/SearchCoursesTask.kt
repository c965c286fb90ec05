package tasks

import app.remote.SearchCoursesCall
import com.garlavio.search.viewmodels.SearchCoursesViewModel
import jobs.loadSearchPage
import kotlinx.coroutines.CoroutineScope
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
        loadSearchPage(viewModel, viewModel::isLoading, loadMore, keyword, onResult) { params ->
            SearchCoursesCall(viewModel.repository, params).execute()
        }
    }
}

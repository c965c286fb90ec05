package jobs

import app.remote.Analytics
import com.garlavio.data.PostListResult
import com.garlavio.search.viewmodels.SearchPostsViewModel
import kotlinx.coroutines.CoroutineScope
import search.ui.PostListHandler
import kotlin.coroutines.Continuation

/**
 * The block SearchPostsFragment.loadPosts launches: one page of the posts matching the keyword (a
 * next page only while the last result reported more), handed to onResult. One request at a time.
 */
class SearchPostsCoroutine(
    private val viewModel: SearchPostsViewModel,
    private val loadMore: Boolean,
    private val keyword: String,
    private val onResult: PostListHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadSearchPage(viewModel, viewModel::isLoading, loadMore, keyword, onResult) { params ->
            try {
                viewModel.repository.service.queryPost2(params)
            } catch (e: Throwable) {
                Analytics.reportError(e, "boltbolt...queryPost2 error")
                PostListResult()
            }
        }
    }
}

package jobs

import app.remote.queryProductCall
import com.garlavio.search.viewmodels.SearchProductsViewModel
import kotlinx.coroutines.CoroutineScope
import search.ui.ProductListResultHandler
import kotlin.coroutines.Continuation

/**
 * The block SearchProductsFragment.loadProducts launches: one page of the products matching the
 * keyword (a next page only while the last result reported more), handed to onResult. One request
 * at a time.
 */
class SearchProductsCoroutine(
    private val viewModel: SearchProductsViewModel,
    private val loadMore: Boolean,
    private val keyword: String,
    private val onResult: ProductListResultHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadSearchPage(viewModel, viewModel::isLoading, loadMore, keyword, onResult) { params ->
            queryProductCall(viewModel.repository, params)
        }
    }
}

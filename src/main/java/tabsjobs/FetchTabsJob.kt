package tabsjobs

import app.remote.TabsRequest
import com.garlavio.tabs.viewmodel.TabsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The block TabsViewModel.fetchTabs launches: one page of the sheet-music library (the first, or
 * the next one when [loadMore]); the result goes to the view model's liveData.
 */
class FetchTabsJob(
    private val viewModel: TabsViewModel,
    private val loadMore: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = JSONObject()
        viewModel.putPageParams(params, loadMore)
        val result = withContext(Dispatchers.IO) { TabsRequest(viewModel.repository, params)() }
        if (result.isSucceed) {
            viewModel.hasMore = (result.data?.list?.size ?: 0) >= viewModel.pageSize
        }
        viewModel.liveData.value = result
    }
}

package jobs

import base.BaseViewModel
import com.garlavio.data.BaseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.reflect.KMutableProperty0

/**
 * The load the search lists (posts, products, courses) launch: one page of what matches the keyword
 * (a next page only while the last result reported more), asked by query off the main thread and
 * handed to onResult. One request at a time: loading is the view model's flag.
 */
internal suspend fun <R : BaseResult> loadSearchPage(
    viewModel: BaseViewModel,
    loading: KMutableProperty0<Boolean>,
    loadMore: Boolean,
    keyword: String,
    onResult: (R) -> Any?,
    query: suspend (JSONObject) -> R
) {
    if (loading.get() || (loadMore && !viewModel.hasMore)) {
        return
    }
    loading.set(true)
    try {
        val params = JSONObject().put("searchContent", keyword)
        viewModel.putPageParams(params, loadMore)
        val result = withContext(Dispatchers.IO) { query(params) }
        viewModel.handleResult(result)
        onResult(result)
    } finally {
        loading.set(false)
    }
}

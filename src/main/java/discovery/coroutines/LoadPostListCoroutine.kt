/*
 * Acting as a suspend lambda over a CoroutineScope, it calls featuredPostListCall with the
 * orderRepository and the caller's params on the IO dispatcher. Back on the caller's context, it
 * gives the result to the view model, then to the callback, and only then clears
 * viewModel.loading.
 */
package discovery.coroutines

import app.remote.featuredPostListCall
import com.garlavio.discovery.viewmodels.DiscoveryFeaturedViewModel
import discovery.featured.PostListCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class LoadPostListCoroutine(
    private val viewModel: DiscoveryFeaturedViewModel,
    private val params: JSONObject,
    private val callback: PostListCallback,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val result =
        withContext(Dispatchers.IO) { featuredPostListCall(viewModel.orderRepository, params) }
    viewModel.onPostListResult(result)
    callback(result)
    viewModel.loading = false
}
}

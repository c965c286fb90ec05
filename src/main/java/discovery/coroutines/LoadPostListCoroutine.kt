package discovery.coroutines

import app.remote.FeaturedPostListCall
import com.garlavio.discovery.viewmodels.DiscoveryFeaturedViewModel
import discovery.featured.PostListCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun loadPostListCoroutine(
    viewModel: DiscoveryFeaturedViewModel,
    params: JSONObject,
    callback: PostListCallback,
) {
    // The view model stores the result before the callback sees it. isLoading stays set if either
    // throws.
    val result =
        withContext(Dispatchers.IO, FeaturedPostListCall(viewModel.orderRepository, params))
    viewModel.onPostListResult(result)
    callback(result)
    viewModel.isLoading = false
}

package discovery.coroutines

import app.remote.ProductRecommendListCall
import com.garlavio.discovery.viewmodels.DiscoveryFeaturedViewModel
import discovery.featured.ProductListCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun loadFeaturedCoroutine(
    callback: ProductListCallback,
    viewModel: DiscoveryFeaturedViewModel,
) {
    val param = JSONObject()
    // The empty params object is fetched on the IO dispatcher, and the callback runs back in the
    // caller's context.
    val result =
        withContext(Dispatchers.IO, ProductRecommendListCall(viewModel.repository, param))
    callback(result)
}

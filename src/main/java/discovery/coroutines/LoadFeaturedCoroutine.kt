/*
 * Acting as a suspend lambda over a CoroutineScope, it calls productRecommendListCall with the
 * view model's repository and an empty parameter object on the IO dispatcher. It then passes the
 * result to the callback back on the caller's context.
 */
package discovery.coroutines

import app.remote.productRecommendListCall
import com.garlavio.discovery.viewmodels.DiscoveryFeaturedViewModel
import discovery.featured.ProductListCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class LoadFeaturedCoroutine(
    private val callback: ProductListCallback,
    private val viewModel: DiscoveryFeaturedViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val param = JSONObject()
    val result =
        withContext(Dispatchers.IO) { productRecommendListCall(viewModel.repository, param) }
    callback(result)
}
}

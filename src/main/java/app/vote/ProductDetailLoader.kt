/*
 * Fetches a product's detail on the IO dispatcher, stores the response in the view model's live
 * data, then chooses the next view-model step from the sale status; invoking the object as a
 * coroutine block runs load.
 */
package app.vote

import app.remote.fetchProductDetail as ProductDetailFetcher
import com.garlavio.product.viewmodels.ProductDetailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ProductDetailLoader(
    private val viewModel: ProductDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ProductDetailViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // The assignment runs after withContext returns, back on the caller's dispatcher, which
        // LiveData's value setter needs to be the main thread.
        viewModel.productLiveData.value = withContext(Dispatchers.IO) { ProductDetailFetcher(viewModel.repository, JSONObject().apply {
            put("id", viewModel.productId)
        }) }
        // A response without data stops here; "UN_SOLD" triggers refresh, and any other status
        // loads by the returned productId.
        viewModel.productLiveData.value?.data?.let {
            if (it.saleStatus == "UN_SOLD") {
                viewModel.refresh()
            } else {
                viewModel.loadProduct(it.productId)
            }
        }
    }

}

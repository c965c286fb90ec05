package app.vote

import app.remote.ProductDetailFetcher
import com.garlavio.product.viewmodels.ProductDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ProductDetailLoader(
    private val viewModel: ProductDetailViewModel,
) {

    suspend fun load() {
        // The fetch runs on the IO dispatcher, but the result is assigned back on the caller's
        // context. Because LiveData.value must be set on the main thread, load() must be called
        // from there.
        viewModel.productLiveData.value = withContext(Dispatchers.IO, ProductDetailFetcher(viewModel.repository, JSONObject().apply {
            put("id", viewModel.productId)
        }))
        // If the response or its data is null, nothing further is loaded.
        viewModel.productLiveData.value?.data?.let {
            if (it.saleStatus == "UN_SOLD") {
                viewModel.refresh()
            } else {
                viewModel.loadProduct(it.productId)
            }
        }
    }

}

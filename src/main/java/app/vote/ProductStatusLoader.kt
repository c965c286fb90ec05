package app.vote

import app.remote.GetProductReviewListCall
import com.garlavio.product.viewmodels.ProductDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ProductStatusLoader(
    private val productId: Long,
    private val viewModel: ProductDetailViewModel,
) {


    suspend fun load() {
        // This sends the constructor's productId, not viewModel.productId, and uses
        // productRepository rather than repository.
        viewModel.votesLiveData.value = withContext(Dispatchers.IO, GetProductReviewListCall(viewModel.productRepository, JSONObject().apply {
            put("productId", productId)
        }))
    }


}

package app.vote

import app.remote.VoteDetailCall
import com.garlavio.product.viewmodels.ProductDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ProductSaleLoader(
    private val viewModel: ProductDetailViewModel,
) {

    suspend fun load() {
        // The IO call's result is stored in loadingLiveData. The same main-thread rule for value
        // applies.
        viewModel.loadingLiveData.value = withContext(Dispatchers.IO, VoteDetailCall(viewModel.repository, JSONObject().apply {
            put("productId", viewModel.productId)
        }))
    }

}

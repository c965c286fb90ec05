/*
 * Loads the review list on the IO dispatcher for a product id given at construction rather than
 * read from the view model, sends it through productRepository, and assigns the result to
 * votesLiveData; invoking the object as a coroutine block runs load.
 */
package app.vote

import app.remote.getProductReviewListCall as GetProductReviewListCall
import com.garlavio.product.viewmodels.ProductDetailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ProductStatusLoader(
    private val productId: Long,
    private val viewModel: ProductDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The trailing Continuation argument is ignored; only productId and viewModel are kept.
     */
    constructor(productId: Long, viewModel: ProductDetailViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(productId, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = load()


    suspend fun load() {
        viewModel.votesLiveData.value = withContext(Dispatchers.IO) { GetProductReviewListCall(viewModel.productRepository, JSONObject().apply {
            put("productId", productId)
        }) }
    }


}

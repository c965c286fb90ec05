/*
 * Requests vote detail for the view model's productId on the IO dispatcher and assigns the result
 * to loadingLiveData; invoking the object as a coroutine block runs load.
 */
package app.vote

import app.remote.voteDetailCall as VoteDetailCall
import com.garlavio.product.viewmodels.ProductDetailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ProductSaleLoader(
    private val viewModel: ProductDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ProductDetailViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // The assignment runs after withContext returns, on the caller's dispatcher rather than on
        // IO.
        viewModel.loadingLiveData.value = withContext(Dispatchers.IO) { VoteDetailCall(viewModel.repository, JSONObject().apply {
            put("productId", viewModel.productId)
        }) }
    }

}

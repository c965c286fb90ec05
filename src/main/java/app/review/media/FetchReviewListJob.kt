/*
 * Loads a product's review list: fetchReviewList builds a JSON request from the view model's
 * paging parameters and the filter arguments, runs the remote call on the IO dispatcher, then
 * passes the result to the view model and the caller's handler before clearing the loading flag;
 * FetchReviewListJob stores those arguments and replays them as a coroutine body.
 */
package app.review.media

import app.click.ResultHandler
import app.remote.getProductReviewListCall as GetProductReviewListCall
import com.garlavio.data.ReviewListResult
import com.garlavio.product.review.viewmodels.ReviewMainViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun fetchReviewList(
    viewModel: ReviewMainViewModel,
    clearExisting: Boolean,
    productId: Long,
    orderCode: String,
    specs: String?,
    ratings: String?,
    callback: ResultHandler
) {
    val json = JSONObject()
    viewModel.putPageParams(json, clearExisting)
    json.put("productId", productId)
    json.put("orderCode", orderCode)
    // With org.json, putting a null specs drops the key, so a null filter is simply absent;
    // ratings gets the same effect through its explicit null check.
    json.put("specs", specs)
    ratings?.let { json.put("ratings", it) }

    val result = withContext(Dispatchers.IO) { GetProductReviewListCall(viewModel.repository, json) }
    viewModel.onReviewListLoaded(result as ReviewListResult)
    callback(result)
    // Cleared only after both the view model and the callback have seen the result.
    viewModel.isLoading = false
}

class FetchReviewListJob(
    private val viewModel: ReviewMainViewModel,
    private val clearExisting: Boolean,
    private val productId: Long,
    private val orderCode: String,
    private val specs: String?,
    private val ratings: String?,
    private val callback: ResultHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fetchReviewList(viewModel, clearExisting, productId, orderCode, specs, ratings, callback)
}

/*
 * Builds a product review submission, posts it and publishes the server's result through the view
 * model's uploadStatus. execute puts the product id, content and rating into a JSON object. It
 * adds one entry for each pending media item and one name/value entry for each spec pair. It then
 * URL-encodes the object's text as UTF-8 into a single field and sends the request on the IO
 * dispatcher.
 */
package app.review.media

import app.remote.addProductReviewCall as AddProductReviewCall
import com.garlavio.product.review.viewmodels.AddReviewViewModel
import java.net.URLEncoder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class SubmitReviewJob(
    private val productId: Long,
    private val content: String,
    private val ratings: String,
    private val viewModel: AddReviewViewModel,
    private val items: ArrayList<Pair<String, String>>
) : suspend (CoroutineScope) -> Unit {
    constructor(productId: Long, content: String, ratings: String, viewModel: AddReviewViewModel, items: ArrayList<Pair<String, String>>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(productId, content, ratings, viewModel, items)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val obj = JSONObject()
        obj.put("productId", productId)
        obj.put("content", content)
        obj.put("rating", ratings)

        val array = JSONArray()
        val pendingItems = viewModel.pendingItems
        pendingItems.forEach { item ->
            val extra = JSONObject()
            // Videos carry their URL and cover image with an empty imageUrl. Images carry imageUrl
            // with an empty videoUrl and no cover key.
            if (item.isVideo()) {
                extra.put("type", "VIDEO")
                extra.put("imageUrl", "")
                extra.put("videoUrl", item.netUrl)
                extra.put("coverImageUrl", item.coverUrl)
            } else {
                extra.put("type", "IMAGE")
                extra.put("imageUrl", item.netUrl)
                extra.put("videoUrl", "")
            }
            array.put(extra)
        }
        obj.put("evaluateExtraList", array)
        val specArray = JSONArray()
        for (item in items) {
            val spec = JSONObject()
            spec.put("name", item.first)
            spec.put("value", item.second)
            specArray.put(spec)
        }
        obj.put("specsList", specArray)
        val body = JSONObject()
        // The whole JSON text is percent-encoded, so {"a":1} is sent as %7B%22a%22%3A1%7D.
        body.put("evaluateSaveJson", URLEncoder.encode(obj.toString(), "UTF-8"))
        val uploadStatus = viewModel.uploadStatus
        val result = withContext(Dispatchers.IO) {
            AddProductReviewCall(viewModel.repository, body)
        }
        // The assignment happens after the IO block returns, so it runs on the calling coroutine's
        // dispatcher rather than on IO.
        uploadStatus.value = result
    }
}

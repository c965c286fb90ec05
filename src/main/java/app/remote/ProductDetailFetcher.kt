/*
 * Fetches product detail through the quiz repository's service with the given JSON parameters; any
 * Throwable is logged and a new ProductDetailResult returned.
 */
package app.remote

import app.logging.CodecAdapterFactory
import com.garlavio.data.ProductDetailResult
import org.json.JSONObject

// Returns an empty result when the request fails.
suspend fun fetchProductDetail(repository: QuizRepository, params: JSONObject): ProductDetailResult =
    try { repository.service.productDetail(params) } catch (e: Throwable) {
        CodecAdapterFactory.logError(e, "boltbolt...productDetail error")
        ProductDetailResult()
    }

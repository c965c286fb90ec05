/*
 * Requests a product list from the quiz repository's service using the given parameters; if the
 * call throws, the error is logged and a default ProductListResult is returned.
 */
package app.remote

import app.logging.CodecAdapterFactory
import com.garlavio.data.ProductListResult
import org.json.JSONObject

suspend fun productListCall(owner: QuizRepository, params: JSONObject): ProductListResult {
    return try {
        owner.service.productList(params)
    } catch (e: Throwable) {
        CodecAdapterFactory.logError(e, "boltbolt...productList error")
        ProductListResult()
    }
}

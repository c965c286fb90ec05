/*
 * Fetches recommended products through the quiz repository's service using the given parameters;
 * if the call throws, the error is logged and a default ProductListResult is returned.
 */
package app.remote

import app.logging.logError
import com.garlavio.data.ProductListResult
import org.json.JSONObject

suspend fun productRecommendListCall(owner: QuizRepository, params: JSONObject): ProductListResult {
    return try {
        owner.service.productRecommendList(params)
    } catch (e: Throwable) {
        logError(e, "boltbolt...productRecommendList error")
        ProductListResult()
    }
}

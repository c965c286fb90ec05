/*
 * Runs a product query through the quiz repository's service with the given parameters; if the
 * call throws, the error is logged and a default ProductListResult is returned.
 */
package app.remote

import app.logging.logError
import com.garlavio.data.ProductListResult
import org.json.JSONObject

suspend fun queryProductCall(owner: QuizRepository, params: JSONObject): ProductListResult {
    return try {
        owner.service.queryProduct(params)
    } catch (e: Throwable) {
        logError(e, "boltbolt...queryProduct error")
        ProductListResult()
    }
}

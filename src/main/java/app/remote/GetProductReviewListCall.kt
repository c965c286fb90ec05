/*
 * Fetches a product's review list through the wallet repository's service. A thrown error is
 * logged and answered with a default ReviewListResult instead.
 */
package app.remote

import app.logging.logError
import com.garlavio.data.ReviewListResult
import org.json.JSONObject

suspend fun getProductReviewListCall(repository: WalletRepository, params: JSONObject): ReviewListResult {
    return runCatching {
        return@runCatching repository.service.getProductReviewList(params)
    }.getOrElse {
        logError(it, "boltbolt...getProductReviewList error")

        return ReviewListResult()
    }
}

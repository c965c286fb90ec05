/*
 * Reports a product review through the wallet repository's service. Any thrown error is passed to
 * Analytics.reportError, and its BaseResult is returned.
 */
package app.remote

import com.garlavio.data.BaseResult
import org.json.JSONObject

suspend fun reportProductReviewCall(repository: WalletRepository, params: JSONObject): BaseResult {
    return runCatching {
        return@runCatching repository.service.reportProductReview(params)
    }.getOrElse {
        return Analytics.reportError(it, "boltbolt...reportProductReview error")
    }
}

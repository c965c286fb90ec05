/*
 * Deletes a product review through the wallet repository's service. It is exposed both as an
 * extension and as a plain function, and a thrown error is replaced by the BaseResult that
 * Analytics.reportError returns.
 */
package app.remote

import com.garlavio.data.BaseResult
import org.json.JSONObject

suspend fun WalletRepository.deleteProductReview(params: JSONObject): BaseResult = deleteProductReviewCall(this, params)

suspend fun deleteProductReviewCall(repository: WalletRepository, params: JSONObject): BaseResult {
    return runCatching {
        return@runCatching repository.service.deleteProductReview(params)
    }.getOrElse {
        return Analytics.reportError(it, "boltbolt...deleteProductReview error")
    }
}

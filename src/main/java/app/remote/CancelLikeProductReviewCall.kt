/*
 * Cancels a like on a product review through the repository service; the WalletRepository
 * extension only forwards here, so callers never see an exception, just the service's BaseResult
 * or the logged fallback.
 */
package app.remote

import com.garlavio.data.BaseResult
import org.json.JSONObject

suspend fun WalletRepository.cancelLikeProductReview(params: JSONObject): BaseResult = cancelLikeProductReviewCall(this, params)

suspend fun cancelLikeProductReviewCall(repository: WalletRepository, params: JSONObject): BaseResult {
    return try {
        repository.service.cancelLikeProductReview(params)
    } catch (e: Throwable) {
        // Logs the error and yields the fallback result
        Analytics.logFailure(e, "boltbolt...cancelLikeProductReview error")
    }
}

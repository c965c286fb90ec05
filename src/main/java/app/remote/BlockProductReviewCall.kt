/*
 * Blocks a product review through the repository service; the WalletRepository extension forwards
 * to blockProductReviewCall, which converts any thrown error into a logged fallback result.
 */
package app.remote

import com.garlavio.data.BaseResult
import org.json.JSONObject

suspend fun WalletRepository.blockProductReview(params: JSONObject): BaseResult = blockProductReviewCall(this, params)

suspend fun blockProductReviewCall(repository: WalletRepository, params: JSONObject): BaseResult {
    return try {
        repository.service.blockProductReview(params)
    } catch (e: Throwable) {
        // Logs the error and yields the fallback result
        Analytics.logFailure(e, "boltbolt...blockProductReview error")
    }
}

package app.remote

import com.garlavio.data.BaseResult
import org.json.JSONObject

/**
 * The catch branch's value comes from Analytics.logFailure, so it must be a BaseResult.
 */
suspend fun addProductReviewCall(repository: WalletRepository, params: JSONObject): BaseResult {
    return try {
        repository.service.addProductReview(params)
    } catch (e: Throwable) {
        // Logs the error and yields the fallback result
        Analytics.logFailure(e, "boltbolt...addProductReview error")
    }
}

/*
 * Likes a product review through the wallet repository's service. It is available as an extension
 * and as a plain function, and a thrown error becomes the BaseResult from Analytics.reportError.
 */
package app.remote

import com.garlavio.data.BaseResult
import org.json.JSONObject

suspend fun WalletRepository.likeProductReview(params: JSONObject): BaseResult = likeProductReviewCall(this, params)

suspend fun likeProductReviewCall(repository: WalletRepository, params: JSONObject): BaseResult {
    return runCatching {
        return@runCatching repository.service.likeProductReview(params)
    }.getOrElse {
        return Analytics.reportError(it, "boltbolt...likeProductReview error")
    }
}

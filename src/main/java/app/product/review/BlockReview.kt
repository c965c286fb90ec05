/*
 * Asks the server to block one product review. Only when the result reports success does it post
 * the review's evaluateId on the "product_review_blocked" LiveEventBus channel; a failed result
 * posts nothing. BlockReview packages the id and service as a suspend (CoroutineScope) -> Unit and
 * ignores its Continuation argument.
 */
package app.product.review

import com.garlavio.data.BaseResult
import com.garlavio.product.review.services.ReviewService
import com.jeremyliao.liveeventbus.LiveEventBus
import app.remote.blockProductReview
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

suspend fun ReviewService.blockReview(evaluateId: Long) {
    val json = JSONObject()
    json.put("evaluateId", evaluateId)
    val result: BaseResult = repository.blockProductReview(json)
    if (result.isSucceed()) {
        LiveEventBus.get<Long>("product_review_blocked").post(evaluateId)
    }
}

class BlockReview(
    private val evaluateId: Long,
    private val service: ReviewService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = service.blockReview(evaluateId)
}

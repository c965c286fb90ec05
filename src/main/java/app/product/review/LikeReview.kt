/*
 * Sets or clears a like on a product review. When like is true it calls likeProductReview, and
 * when false it calls cancelLikeProductReview; both requests carry only evaluateId. LikeReview
 * captures the arguments as a suspend (CoroutineScope) -> Unit and ignores its Continuation
 * argument.
 */
package app.product.review

import app.interaction.ReviewLikeChanged
import com.garlavio.data.BaseResult
import com.garlavio.product.review.services.ReviewService
import com.jeremyliao.liveeventbus.LiveEventBus
import app.remote.cancelLikeProductReview
import app.remote.likeProductReview
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

suspend fun ReviewService.likeReview(evaluateId: Long, like: Boolean) {
    val json = JSONObject().apply {
        put("evaluateId", evaluateId)
    }
    val result: BaseResult =
        if (!like)
            repository.cancelLikeProductReview(json)
        else
            repository.likeProductReview(json)
    // Listeners receive the id and the requested state together in ReviewLikeChanged, and only
    // after a successful result, so a failed call sends them nothing.
    if (result.isSucceed())
        LiveEventBus.get<ReviewLikeChanged>("review_like_change").post(ReviewLikeChanged(evaluateId, like))
}

class LikeReview(
    private val evaluateId: Long,
    private val like: Boolean,
    private val service: ReviewService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = service.likeReview(evaluateId, like)
}

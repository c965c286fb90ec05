package app.product.review

import app.interaction.ReviewLikeChanged
import com.garlavio.data.BaseResult
import com.garlavio.product.review.services.ReviewService
import com.jeremyliao.liveeventbus.LiveEventBus
import org.json.JSONObject

suspend fun ReviewService.likeReview(evaluateId: Long, like: Boolean) {
    val json = JSONObject().apply {
        put("evaluateId", evaluateId)
    }
    // like set to false cancels the like; the event carries the requested state and is posted only
    // on success.
    val result: BaseResult =
        if (!like)
            repository.cancelLikeProductReview(json)
        else
            repository.likeProductReview(json)
    if (result.isSucceed())
        LiveEventBus.get("review_like_change").post(ReviewLikeChanged(evaluateId, like))
}

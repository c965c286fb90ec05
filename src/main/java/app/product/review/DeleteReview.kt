package app.product.review

import com.garlavio.data.BaseResult
import com.garlavio.product.review.services.ReviewService
import com.jeremyliao.liveeventbus.LiveEventBus
import org.json.JSONObject

suspend fun ReviewService.deleteReview(evaluateId: Long) {
    val json = JSONObject()
    json.put("evaluateId", evaluateId)
    val result: BaseResult = repository.deleteProductReview(json)
    // Listeners on product_review_deleted get the evaluateId only when the server reports success.
    if (result.isSucceed()) {
        LiveEventBus.get("product_review_deleted").post(evaluateId)
    }
}

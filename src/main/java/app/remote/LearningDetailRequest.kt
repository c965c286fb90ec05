/*
 * Calls the goods service's learning-detail endpoint without parameters and returns an empty
 * LearningDetailResult after logging any error.
 */
package app.remote

import app.logging.CodecAdapterFactory
import com.garlavio.data.LearningDetailResult

class LearningDetailRequest(val api: GoodsRepository) {
    suspend operator fun invoke(): LearningDetailResult {
        return try {
            // No input is sent.
            api.service.getLearningDetail()
        } catch (e: Throwable) {
            CodecAdapterFactory.logError(e, "boltbolt...getLearningDetail error")
            LearningDetailResult()
        }
    }
}

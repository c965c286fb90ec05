/*
 * Gets the favourite-instructor list from the goods service; any error is logged through
 * CodecAdapterFactory and an empty FavoriteInstructorsResult returned.
 */
package app.remote

import app.logging.CodecAdapterFactory
import com.garlavio.data.FavoriteInstructorsResult
import org.json.JSONObject

class FavoriteInstructorsRequest(val api: GoodsRepository, val params: JSONObject) {
    suspend operator fun invoke(): FavoriteInstructorsResult {
        return try {
            api.service.getFavoriteInstructors(params)
        } catch (e: Throwable) {
            // Swallowing the error keeps callers free of try blocks but hides why data is missing.
            CodecAdapterFactory.logError(e, "boltbolt...getFavoriteInstructors error")
            FavoriteInstructorsResult()
        }
    }
}

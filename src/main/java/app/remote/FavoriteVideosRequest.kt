/*
 * Fetches favourite videos from the goods service, logging any error and falling back to an empty
 * FavoriteVideosResult.
 */
package app.remote

import app.logging.CodecAdapterFactory
import com.garlavio.data.FavoriteVideosResult
import org.json.JSONObject

class FavoriteVideosRequest(val api: GoodsRepository, val params: JSONObject) {
    suspend operator fun invoke(): FavoriteVideosResult {
        return try {
            api.service.getFavoriteVideos(params)
        } catch (e: Throwable) {
            // The caller receives a default object rather than an exception.
            CodecAdapterFactory.logError(e, "boltbolt...getFavoriteVideos error")
            FavoriteVideosResult()
        }
    }
}

/*
 * Asks the repository's service for banners; any thrown failure is logged and replaced by a
 * default Banners.
 */
package app.remote

import app.logging.logError

import com.garlavio.data.Banners
import org.json.JSONObject

// Fetches the banners
suspend fun VideoRepository.getBanners(params: JSONObject): Banners {
    return try {
        service.getBanners(params)
    } catch (throwable: Throwable) {
        logError(throwable, "devlog...getBanners error")
        Banners()
    }
}

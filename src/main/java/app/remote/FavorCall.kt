/*
 * Sends a favor request through the goods repository's service. On any thrown error it logs the
 * error and returns a default FavorResult.
 */
package app.remote

import app.logging.logError
import com.garlavio.data.FavorResult
import org.json.JSONObject

suspend fun favorCall(repository: GoodsRepository, params: JSONObject): FavorResult {
    return runCatching {
        return@runCatching repository.service.favor(params)
    }.getOrElse {
        logError(it, "boltbolt...favor error")

        return FavorResult()
    }
}

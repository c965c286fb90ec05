/*
 * Queries an SN code through the user repository's service. A thrown error is logged and replaced
 * by a default SnCodeResult.
 */
package app.remote

import app.logging.logError
import com.garlavio.data.SnCodeResult
import org.json.JSONObject

suspend fun snCodeQueryCall(repository: UserRepository, params: JSONObject): SnCodeResult {
    return runCatching {
        return@runCatching repository.service.snCodeQuery(params)
    }.getOrElse {
        it.logError("boltbolt...snCodeQuery error")

        return SnCodeResult()
    }
}

/*
 * Fetches tabs from the class service with caller-supplied JSON parameters, returning an empty
 * TabsResult after logging any thrown error.
 */
package app.remote

import app.logging.logError
import com.garlavio.data.TabsResult
import org.json.JSONObject

class TabsRequest(val api: ClassRepository, val params: JSONObject) {
    suspend operator fun invoke(): TabsResult {
        return try {
            api.service.getTabs(params)
        } catch (e: Throwable) {
            // Not rethrown to the caller.
            logError(e, "boltbolt...getTabs error")
            TabsResult()
        }
    }
}

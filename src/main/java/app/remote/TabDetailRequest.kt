/*
 * Gets one tab's detail from the class service using the caller's JSON parameters; errors are
 * logged and an empty TabDetailResult returned.
 */
package app.remote

import app.logging.logError
import com.garlavio.data.TabDetailResult
import org.json.JSONObject

class TabDetailRequest(val api: ClassRepository, val params: JSONObject) {
    suspend operator fun invoke(): TabDetailResult {
        return try {
            api.service.getTabDetail(params)
        } catch (e: Throwable) {
            // The error stops here.
            logError(e, "boltbolt...getTabDetail error")
            TabDetailResult()
        }
    }
}

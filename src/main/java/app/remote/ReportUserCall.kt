/*
 * Sends a user report through the owner's service; if it throws, the result is whatever the
 * error-reporting call returns.
 */
package app.remote

import org.json.JSONObject

suspend fun reportUserCall(owner: UserRepository, params: JSONObject): Any? {
    return try {
        owner.service.reportUser(params)
    } catch (e: Throwable) {
        Analytics.reportError(e, "boltbolt...reportUser error")
    }
}

/*
 * Sends a block-post request through the owner's service; if it throws, the result is whatever the
 * error-recording call returns.
 */
package app.remote

import org.json.JSONObject

suspend fun blockPostCall(owner: OrderRepository, params: JSONObject): Any? {
    return try {
        owner.service.blockPost(params)
    } catch (e: Throwable) {
        Analytics.recordError(e, "boltbolt...blockPost error")
    }
}

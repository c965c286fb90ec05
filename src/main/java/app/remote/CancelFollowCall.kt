package app.remote

import org.json.JSONObject

/**
 * Unfollows a user.
 *
 * On failure the result of the error log call is returned instead of a [com.garlavio.data.BaseResult].
 */
class CancelFollowCall(
    private val api: MessageRepository,
    private val params: JSONObject
) {
    /**
     * Returns Any: the service result on success, otherwise the ExceptionBaseResult of
     * Analytics.reportError, so callers must type-check.
     */
    suspend fun execute(): Any {
        return try {
            api.service.unFollowUser(params)
        } catch (e: Throwable) {
            Analytics.reportError(e, "boltbolt...cancelFollow error")
        }
    }
}

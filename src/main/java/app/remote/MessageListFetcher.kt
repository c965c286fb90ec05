/*
 * Asks the course repository's service for the message list with the given JSON parameters; any
 * Throwable is logged and replaced by a new NotificationListResult.
 */
package app.remote

import app.logging.CodecAdapterFactory
import com.garlavio.data.NotificationListResult
import org.json.JSONObject

// Returns an empty result when the request fails.
suspend fun fetchMessageList(repository: CourseRepository, params: JSONObject): NotificationListResult =
    try { repository.service.messageList(params) } catch (e: Throwable) {
        CodecAdapterFactory.logError(e, "boltbolt...getMessageList error")
        NotificationListResult()
    }

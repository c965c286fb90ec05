package app.remote

import app.logging.logError
import com.garlavio.data.TopicDetailResult
import org.json.JSONObject

/**
 * Fetches the detail of a topic by its id.
 *
 * On failure an empty result is returned.
 */
class TopicDetailCall(
    private val topicId: String,
    private val api: FeedRepository
) {
    suspend fun execute(): TopicDetailResult {
        return try {
            // Built inside try, so a failure while building params also yields the empty result.
            val params = JSONObject()
            params.put("topicId", topicId)
            api.service.topicDetail(params)
        } catch (e: Throwable) {
            logError(e, "boltbolt...topicDetail error")
            TopicDetailResult()
        }
    }
}

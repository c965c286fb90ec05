package app.remote

import com.garlavio.data.TopicListResult
import org.json.JSONObject

/**
 * Fetches the topic list with empty request parameters.
 *
 * On failure an empty result is returned.
 */
class TopicSelectListCall(
    private val api: FeedRepository
) {
    suspend fun execute(): TopicListResult {
        return try {
            // A fresh empty JSONObject is built on every call and sent as the parameters.
            val params = JSONObject()
            api.service.topicList(params)
        } catch (e: Throwable) {
            TopicListResult()
        }
    }
}

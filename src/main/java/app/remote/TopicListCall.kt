/*
 * Fetches the community topic list through the feed repository's service, logging failures and
 * returning a default-constructed TopicListResult in their place.
 */
package app.remote

import logs.LogBuffer
import com.garlavio.data.TopicListResult
import org.json.JSONObject

suspend fun FeedRepository.TopicListCall(params: JSONObject): TopicListResult {
    return try {
        service.communityTopicList(params)
    } catch (e: Throwable) {
        LogBuffer.log(e, "boltbolt...topicList error")
        TopicListResult()
    }
}

/*
 * Loads a topic's post list from the feed service with the given parameters; failures are logged
 * and an empty PostListResult returned.
 */
package app.remote

import app.logging.logError
import com.garlavio.data.PostListResult
import org.json.JSONObject

class PostListRequest(val api: FeedRepository, val params: JSONObject) {
    suspend operator fun invoke(): PostListResult {
        return try {
            api.service.topicPostList(params)
        } catch (e: Throwable) {
            // The log tag names getPostList although the service call is topicPostList.
            logError(e, "boltbolt...getPostList error")
            PostListResult()
        }
    }
}

/*
 * Fetches the following list through the message service with the caller's body; a throwable is
 * reported and replaced by a default FollowingListResult.
 */
package app.remote

import com.garlavio.data.FollowingListResult
import org.json.JSONObject

suspend fun userFollowingList(
    repo: MessageRepository,body: JSONObject
): FollowingListResult {
    try {
        val result = repo.service.userFollowingList(body)
        return result
    }catch (e : Throwable) {
        Analytics.reportError(e,"tracetrace...getFollowingList error")
        return FollowingListResult()
    }
}

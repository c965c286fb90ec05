/*
 * Fetches followers via the message service with the caller's body; on any throwable it reports
 * the error and returns a default FollowerListResult.
 */
package app.remote

import com.garlavio.data.FollowerListResult
import org.json.JSONObject

suspend fun followerList(
    repo: MessageRepository,body: JSONObject
): FollowerListResult {
    try {
        val result = repo.service.followerList(body)
        return result
    }catch (e : Throwable) {
        Analytics.reportError(e,"tracetrace...getFollowerList error")
        return FollowerListResult()
    }
}

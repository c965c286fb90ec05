/*
 * Asks the message service whether a user is followed; failures are reported and answered with a
 * default UserFollowedResult rather than thrown.
 */
package app.remote

import com.garlavio.data.UserFollowedResult
import org.json.JSONObject

suspend fun isUserFollowed(
    repo: MessageRepository,body: JSONObject
): UserFollowedResult {
    try {
        return repo.service.isUserFollowed(body)
    }catch (e : Throwable) {
        Analytics.reportError(e,"tracetrace...isUserFollowed error")
        return UserFollowedResult()
    }
}

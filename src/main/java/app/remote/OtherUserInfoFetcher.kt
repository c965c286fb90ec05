/*
 * Looks up another user's profile by id through the user repository's service, sending the id
 * inside a JSON object; any Throwable is logged and yields a new User.
 */
package app.remote

import app.logging.CodecAdapterFactory
import com.garlavio.data.User
import org.json.JSONObject

// Returns an empty user when the request fails.
suspend fun fetchOtherUserInfo(userId: String, repository: UserRepository): User =
    try {
        val params = JSONObject()
        params.put("userId", userId)
        repository.service.otherUserInfo(params)
    } catch (e: Throwable) {
        CodecAdapterFactory.logError(e, "boltbolt...getOtherUserInfo error")
        User()
    }

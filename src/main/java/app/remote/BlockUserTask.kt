/*
 * Sends a caller-built JSON block-user request to the user service and returns the service's
 * reply.
 */
package app.remote

import com.garlavio.data.BaseResult
import org.json.JSONObject

class BlockUserTask(
    private val repository: UserRepository,
    private val json: JSONObject
) {
    suspend fun execute(): BaseResult = try {
        repository.service.blockUser(json)
    } catch (e: Throwable) {
        Analytics.trackError(e, "boltbolt...blockUser error")
    }
}

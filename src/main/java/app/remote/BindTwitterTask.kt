/*
 * Binds a Twitter account through the user service. A thrown error is logged and becomes a
 * default-constructed result instead of propagating.
 */
package app.remote

import com.garlavio.data.BindTwitterResult
import org.json.JSONObject
import logging.Bolt

class BindTwitterTask(
    private val repository: UserRepository,
    private val json: JSONObject
) {
    suspend fun execute(): BindTwitterResult = try {
        repository.service.bindTwitter(json)
    } catch (e: Throwable) {
        Bolt.e(e, "boltbolt...bindTwitter error")
        BindTwitterResult()
    }
}

/*
 * Loads the discovery list from the quiz repository's service using the caller's JSON params; a
 * Throwable is passed to logError and replaced by a default-constructed DiscoveryListResult, so
 * the caller still gets a value.
 */
package app.remote

import app.logging.logError

import com.garlavio.data.DiscoveryListResult
import org.json.JSONObject

class DiscoveryListCall(
    private val repository: QuizRepository,
    private val params:JSONObject
) {
    suspend operator fun invoke(): DiscoveryListResult{
        return try {
            repository.service.getDiscoveryList(params)
        }catch (e:Throwable){
            logError(e,"boltbolt...getDiscoveryList error")
            DiscoveryListResult()
        }
    }
}

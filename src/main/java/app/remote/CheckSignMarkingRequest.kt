/*
 * Queries the sign marking state with an empty JSON body; failures are logged and yield a default
 * SignMarkingResult instead of throwing.
 */
package app.remote

import app.logging.logError

import com.garlavio.data.SignMarkingResult
import org.json.JSONObject

// Fetches the sign marking state
suspend fun UserRepository.checkSignMarking(): SignMarkingResult {
    return try {
        service.checkSignMarking(JSONObject())
    } catch (throwable: Throwable) {
        logError(throwable, "devlog...checkSignMarking error")
        SignMarkingResult()
    }
}

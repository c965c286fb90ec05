/*
 * Starts an email change through the user service. On any thrown error it logs and returns an
 * ExceptionBaseResult, not a plain default result.
 */
package app.remote

import com.garlavio.data.BaseResult
import com.garlavio.data.ExceptionBaseResult
import org.json.JSONObject
import logging.Bolt

class ChangeEmailPrepareTask(
    private val repository: UserRepository,
    private val json: JSONObject
) {
    suspend fun execute(): BaseResult = try {
        repository.service.changeEmailPrepare(json)
    } catch (e: Throwable) {
        Bolt.e(e, "boltbolt...changeEmailPrepare error")
        ExceptionBaseResult()
    }
}

/*
 * Sends the signup preparation request through the user repository's service. Any thrown error is
 * logged and replaced by an ExceptionBaseResult.
 */
package app.remote

import app.logging.logError
import com.garlavio.data.BaseResult
import com.garlavio.data.ExceptionBaseResult
import org.json.JSONObject

suspend fun SignupPrepareCall(repository: UserRepository, params: JSONObject): BaseResult {
    return runCatching {
        return@runCatching repository.service.signupPrepare(params)
    }.getOrElse {
        it.logError("boltbolt...signup prepare error")

        return ExceptionBaseResult()
    }
}

/*
 * Forwards the caller's body to the user service's addEmailPrepare call without throwing: failures
 * are reported and yield an ExceptionBaseResult.
 */
package app.remote

import com.garlavio.data.BaseResult
import com.garlavio.data.ExceptionBaseResult
import org.json.JSONObject

suspend fun AddEmailPrepareCall(repo: UserRepository, body: JSONObject): BaseResult {
    try {
        return repo.service.addEmailPrepare(body)
    }catch (e : Throwable) {
        Analytics.reportError(e,"tracetrace...addEmailPrepare error")
        return ExceptionBaseResult()
    }
}

/*
 * Submits the email-change verification code through the user service. On any thrown error it logs
 * and returns an ExceptionBaseResult, not a plain default result.
 */
package app.remote

import com.garlavio.data.BaseResult
import com.garlavio.data.ExceptionBaseResult
import org.json.JSONObject
import logging.Bolt

class ChangeEmailVerifyCodeTask(
    private val repository: UserRepository,
    private val json: JSONObject
) {
    suspend fun execute(): BaseResult = try {
        repository.service.changeEmailVerifyCode(json)
    } catch (e: Throwable) {
        Bolt.e(e, "boltbolt...changeEmailVerifyCode error")
        ExceptionBaseResult()
    }
}

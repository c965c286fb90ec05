/*
 * Sends an email address and verification code to the repository for checking and passes the
 * result to onResult. It is a suspend function whose CoroutineScope argument is ignored.
 */
package app.profile

import app.handlers.ResultHandlerLambda
import app.remote.checkVerifyCode
import com.garlavio.user.viewmodels.ResetPasswordViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class VerifyCodeRequest(
    private val email: String?,
    private val verificationCode: String,
    private val onResult: ResultHandlerLambda,
    private val model: ResetPasswordViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * This constructor takes a trailing completion for launching from Java, and it is discarded.
     */
    constructor(email: String?, verificationCode: String, onResult: ResultHandlerLambda, model: ResetPasswordViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(email, verificationCode, onResult, model)

    override suspend fun invoke(scope: CoroutineScope) {
        val json = JSONObject()
        // Unlike the reset calls, email is put without an emptiness check; with org.json a null
        // email drops the key, but an empty string is sent as is.
        json.put("email", email)
        json.put("verificationCode", verificationCode)
        val result = model.repository.checkVerifyCode(json)
        onResult.invoke(result)
    }
}

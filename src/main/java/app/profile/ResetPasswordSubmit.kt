/*
 * Sends a password reset request built from email, verification code and new password, and stores
 * the repository's response in the model's resetResult. It runs as a suspend function of an unused
 * CoroutineScope.
 */
package app.profile

import android.text.TextUtils
import app.remote.ResetPasswordCall
import com.garlavio.user.viewmodels.ResetPasswordViewModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class ResetPasswordSubmit(
    private val email: String?,
    private val verificationCode: String?,
    private val newPassword: String,
    private val model: ResetPasswordViewModel
) : suspend (CoroutineScope) -> Unit {
    /** For launching from Java; completion is unused. */
    constructor(
        email: String?,
        verificationCode: String?,
        newPassword: String,
        model: ResetPasswordViewModel,
        completion: kotlin.coroutines.Continuation<*>?
    ) : this(email, verificationCode, newPassword, model)

    override suspend fun invoke(scope: CoroutineScope) {
        val json = JSONObject()
        // TextUtils.isEmpty is true for null and for an empty string, so in both cases no email
        // key is sent.
        if (!TextUtils.isEmpty(email)) {
            json.put("email", email)
        }
        // With org.json, putting a null value removes the key, so a null verificationCode is also
        // left out of the body.
        json.put("verificationCode", verificationCode)
        json.put("newUserPassword", newPassword)
        val result = model.repository.ResetPasswordCall(json)
        model.resetResult.value = result
    }
}

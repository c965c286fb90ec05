package app.profile

import android.text.TextUtils
import com.garlavio.user.viewmodels.ResetPasswordViewModel
import org.json.JSONObject

class ResetPasswordSubmit(
    private val email: String?,
    private val verificationCode: String,
    private val newPassword: String,
    private val model: ResetPasswordViewModel
) {
    suspend fun submit() {
        val json = JSONObject()
        // A null or empty email leaves the key out instead of sending an empty string. The code
        // and new password are always sent.
        if (!TextUtils.isEmpty(email)) {
            json.put("email", email)
        }
        json.put("verificationCode", verificationCode)
        json.put("newUserPassword", newPassword)
        val result = model.repository.resetPassword(json)
        model.result.value = result
    }
}

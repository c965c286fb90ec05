/*
 * Asks the repository to mail a reset verification code. On success it records the send time in
 * MMKV, and it always stores the result in the model's sendCodeResult.
 */
package app.profile

import android.text.TextUtils
import app.remote.sendResetCodeMail
import com.garlavio.user.viewmodels.ResetPasswordViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class SendVerifyCodeRequest(
    private val email: String?,
    private val model: ResetPasswordViewModel
) : suspend (CoroutineScope) -> Unit {
    /** For launching from Java; completion is unused. */
    constructor(email: String?, model: ResetPasswordViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(email, model)

    override suspend fun invoke(scope: CoroutineScope) {
        val json = JSONObject()
        if (!TextUtils.isEmpty(email)) {
            json.put("email", email)
        }
        val result = model.repository.sendResetCodeMail(json)
        // Only a successful send stamps sent_verify_code_time; after a failed send any earlier
        // stamp stays in place.
        if (result.isSucceed) {
            val kv = MMKV.defaultMMKV(2, null)
            kv.putLong("sent_verify_code_time", System.currentTimeMillis())
        }
        // The result is stored whether or not the send succeeded, and only after the MMKV write.
        model.sendCodeResult.value = result
    }
}

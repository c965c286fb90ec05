/*
 * Files an account deletion request as a feedback entry: deleteAccountJob builds a JSON body from
 * the contact details, the text and device info, sends it through FeedbackCall on the IO
 * dispatcher and passes the result to the callback. DeleteAccountJob adapts a callback that
 * returns a value by dropping that value.
 */
package app.profile

import android.os.Build
import android.text.TextUtils
import app.remote.FeedbackCall
import com.garlavio.user.viewmodels.ProfileViewModel
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun deleteAccountJob(
    callback: (Any) -> Unit,
    viewModel: ProfileViewModel,
    email: String,
    phone: String,
    content: String,
) {
    val json = JSONObject().apply {
        // An empty email or phone leaves its key out of the body rather than sending an empty
        // string.
        if (!TextUtils.isEmpty(email)) put("email", email)
        if (!TextUtils.isEmpty(phone)) {
            // Numbers without the +86 prefix get it added
            val p = if (phone.startsWith("+86")) phone else "+86$phone"
            // For example "123" is sent as "+86123", while "+86123" is sent unchanged.
            put("phone", p)
        }
        put("type", "DELETE")
        put("feedbackContent", content)
        put("phoneBrand", Build.BRAND)
        put("phoneModel", Build.MODEL)
        put("systemVersion", Build.VERSION.RELEASE)
    }
    val result = withContext(Dispatchers.IO) { FeedbackCall(viewModel.repository, json)() }
    callback(result)
}

/** [deleteAccountJob] as a coroutine block, for launching from Java; completion is unused. */
class DeleteAccountJob(
    private val callback: (Any) -> Any?,
    private val viewModel: ProfileViewModel,
    private val email: String,
    private val phone: String,
    private val content: String,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = deleteAccountJob({ callback(it) }, viewModel, email, phone, content)
}

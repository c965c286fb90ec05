/*
 * Builds a JSON feedback payload from the contact, feedback type, content and device details. It
 * sends the payload through FeedbackCall on the IO dispatcher and hands the result to the
 * callback. The class is itself a suspend function of a CoroutineScope, so it can be passed
 * straight to a coroutine builder.
 */
package app.feedback2

import android.os.Build
import app.remote.FeedbackCall
import app.user.ui.ActionHandler
import com.garlavio.help.viewmodels.FeedbackViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SubmitFeedbackAction(
    private val callback: ActionHandler,
    private val viewModel: FeedbackViewModel,
    private val type: Int,
    private val contact: String,
    private val feedbackType: String,
    private val content: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** For launching from Java; completion is unused. */
    constructor(
        callback: ActionHandler, viewModel: FeedbackViewModel, type: Int, contact: String, feedbackType: String,
        content: String, completion: kotlin.coroutines.Continuation<*>?
    ) : this(callback, viewModel, type, contact, feedbackType, content)

    /**
     * The scope is ignored; both invoke forms do the same work.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val json = JSONObject()
        // Type 0 submits an e-mail contact, anything else a phone number with the +86 prefix
        if (type == 0) json.put("email", contact)
        else json.put("phone", if (!contact.startsWith("+86")) "+86" + contact else contact)
        json.put("type", feedbackType)
        json.put("feedbackContent", content)
        // Brand, model and OS release are read from android.os.Build at submit time.
        json.put("phoneBrand", Build.BRAND)
        json.put("phoneModel", Build.MODEL)
        json.put("systemVersion", Build.VERSION.RELEASE)
        // Only the network call runs on Dispatchers.IO; the callback runs afterwards in the
        // caller's coroutine context.
        val result = withContext(Dispatchers.IO) { FeedbackCall(viewModel.repository, json)() }
        callback.invoke(result)
    }
}

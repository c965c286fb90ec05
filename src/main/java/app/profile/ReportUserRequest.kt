package app.profile

import app.remote.reportUserCall
import app.user.ui.ReportUserResultHandler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.garlavio.user.viewmodels.ReportUserViewModel
import org.json.JSONObject

class ReportUserRequest(
    private val userId: String,
    private val model: ReportUserViewModel,
    private val onResult: ReportUserResultHandler
) : suspend (CoroutineScope) -> Unit {
    /** The form the report button launches: an unused completion comes last. */
    constructor(userId: String, model: ReportUserViewModel, onResult: ReportUserResultHandler, completion: Continuation<*>?) : this(userId, model, onResult)

    override suspend fun invoke(scope: CoroutineScope) {
        val json = JSONObject()
        json.put("userId", userId)
        // reportReason is read from the model when the request runs, so it must be set before
        // the request is launched.
        json.put("reportReason", model.reportReason)
        val result = reportUserCall(model.repository, json)
        onResult.invoke(result)
    }
}

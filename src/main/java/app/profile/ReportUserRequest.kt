package app.profile

import app.user.ui.ReportUserResultHandler
import com.garlavio.user.viewmodels.ReportUserViewModel
import org.json.JSONObject

class ReportUserRequest(
    private val userId: String,
    private val model: ReportUserViewModel,
    private val onResult: ReportUserResultHandler
) {
    suspend fun send() {
        val json = JSONObject()
        json.put("userId", userId)
        // reportReason is read from the model at send time, so it must be set before send() is
        // called.
        json.put("reportReason", model.reportReason)
        val result = model.repository.reportUser(json)
        onResult.invoke(result)
    }
}

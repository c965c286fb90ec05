/*
 * Requests the activity popup list; any throwable is reported and replaced by a default result.
 */
package app.remote

import com.garlavio.data.ActivityPopupListResult
import org.json.JSONObject

suspend fun activityPopup(repo: PaymentRepository, body: JSONObject): ActivityPopupListResult {
    try {
        // Writes into the caller's object, replacing any existing type.
        body.put("type", "APP")
        val result = repo.service.activityPopup(body)
        return result
    }catch (e : Throwable) {
        Analytics.reportError(e,"tracetrace...activityPopup error")
        return ActivityPopupListResult()
    }
}

package app.remote

import com.garlavio.data.ReportLearningProcessResult
import org.json.JSONObject

/**
 * Reports learning progress.
 *
 * On failure the error is reported and an empty result is returned.
 */
class ReportProgressCall(
    private val api: GoodsRepository,
    private val params: JSONObject
) {
    suspend fun execute(): ReportLearningProcessResult {
        return try {
            // A failed progress report is not retried here; the caller only sees an empty result
            // after the error is reported.
            api.service.reportLearningProcess(params)
        } catch (e: Throwable) {
            Analytics.reportError(e, "boltbolt...reportLearningProcess error")
            ReportLearningProcessResult()
        }
    }
}

suspend fun GoodsRepository.reportLearningProcess(params: JSONObject): ReportLearningProcessResult = ReportProgressCall(this, params).execute()

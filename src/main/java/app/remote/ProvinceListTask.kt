/*
 * Fetches the province list through the payment service. A thrown error goes to
 * Analytics.reportError, and a default-constructed result is returned instead.
 */
package app.remote

import com.garlavio.data.ProvinceListResult
import org.json.JSONObject

class ProvinceListTask(
    private val repository: PaymentRepository,
    private val json: JSONObject
) {
    suspend fun execute(): ProvinceListResult = try {
        repository.service.getProvinceList(json)
    } catch (e: Throwable) {
        Analytics.reportError(e, "boltbolt...getProvinceList error")
        ProvinceListResult()

    }
}

package app.remote

import com.garlavio.data.ProvinceListResult
import org.json.JSONObject
import logging.Bolt

class ProvinceListTask(
    private val repository: PaymentRepository,
    private val json: JSONObject
) {
    /**
     * Errors are logged and turned into a default ProvinceListResult instead of propagating.
     */
    suspend fun execute(): ProvinceListResult = try {
        repository.service.getProvinceList(json)
    } catch (e: Throwable) {
        Bolt.e(e, "boltbolt...getProvinceList error")
        ProvinceListResult()

    }
}

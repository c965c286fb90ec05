/*
 * Asks the payment service for version-update information, always sending an empty JSON body.
 * Failures are logged and yield a default-constructed result.
 */
package app.remote

import com.garlavio.data.CheckVersionResult
import org.json.JSONObject
import logging.Bolt

class CheckVersionTask(
    private val repository: PaymentRepository
) {
    suspend fun execute(): CheckVersionResult = try {
        val params = JSONObject()
        repository.service.checkVersion(params)
    } catch (e: Throwable) {
        Bolt.e(e, "boltbolt...checkVersionUpdate error")
        CheckVersionResult()
    }
}

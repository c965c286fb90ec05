/*
 * Loads the region list through the payment repository's service, logging failures and returning a
 * default RegionsResult.
 */
package app.remote

import app.logging.logError

import com.garlavio.data.RegionsResult

// Fetches the region list
suspend fun PaymentRepository.getRegions(): RegionsResult {
    return try {
        service.getRegions()
    } catch (throwable: Throwable) {
        logError(throwable, "devlog...getRegions error")
        RegionsResult()
    }
}

package app.remote

import app.logging.logError

import com.garlavio.data.BaseResult
import com.garlavio.data.ExceptionBaseResult
import org.json.JSONObject

// Uploads the push token
suspend fun PaymentRepository.pushToken(params: JSONObject): BaseResult {
    return try {
        service.pushToken(params)
    } catch (throwable: Throwable) {
        // The log text says uploadPushToken, not pushToken, so search the logs by that name.
        logError(throwable, "devlog...uploadPushToken error")
        ExceptionBaseResult()
    }
}

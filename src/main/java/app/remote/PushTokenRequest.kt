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

/** The push-token upload under the name the push service's token coroutine calls. */
suspend fun PaymentRepository.uploadPushToken(params: JSONObject): BaseResult = pushToken(params)

/** Uploads this device's push token (the one FCM just issued) under "token". */
suspend fun PaymentRepository.uploadDeviceToken(token: String): BaseResult =
    pushToken(JSONObject().put("token", token))

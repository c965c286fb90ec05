package app.remote

import app.errors.report
import org.json.JSONObject

// Check whether the verification code under the binding module is correct
suspend fun UserRepository.checkVerifyCode4Binding(params: JSONObject): Any? {
    return try {
        service.checkVerifyCode4Binding(params)
    } catch (throwable: Throwable) {
        // On failure, the value returned by report is returned to the caller.
        throwable.report("devlog...checkVerifyCode4Binding error")
    }
}

package app.remote

import app.errors.report
import org.json.JSONObject

// Check whether the verification code for changing the phone number is correct
suspend fun UserRepository.checkChangePhoneVerifyCode(params: JSONObject): Any? {
    return try {
        service.checkChangePhoneVerifyCode(params)
    } catch (throwable: Throwable) {
        // On failure, whatever report returns becomes this function's result, which is why the
        // return type is Any?.
        throwable.report("devlog...checkChangePhoneVerifyCode verify code error")
    }
}

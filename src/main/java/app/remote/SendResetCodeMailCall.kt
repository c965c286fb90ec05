package app.remote

import app.logging.CodecAdapterFactory
import com.garlavio.data.BaseResult
import com.garlavio.data.ExceptionBaseResult
import org.json.JSONObject

/** Asks the server to mail a password-reset code; a thrown error is logged and becomes ExceptionBaseResult. */
suspend fun UserRepository.sendResetCodeMail(params: JSONObject): BaseResult {
    return try {
        service.resetPasswordAskSendCodeMail(params)
    } catch (throwable: Throwable) {
        CodecAdapterFactory.logError(throwable, "resetPasswordAskSendCodeMail error")
        ExceptionBaseResult()
    }
}

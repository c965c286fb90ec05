/*
 * Passes the body unchanged to addEmailVerifyCode; on any throwable it reports the error and
 * returns an ExceptionBaseResult instead of propagating it.
 */
package app.remote

import com.garlavio.data.BaseResult
import com.garlavio.data.ExceptionBaseResult
import org.json.JSONObject

suspend fun AddEmailVerifyCodeCall(repo: UserRepository, body: JSONObject): BaseResult {
    try {
        return repo.service.addEmailVerifyCode(body)
    }catch (e : Throwable) {
        Analytics.reportError(e,"tracetrace...addEmailVerifyCode error")
        return ExceptionBaseResult()
    }
}

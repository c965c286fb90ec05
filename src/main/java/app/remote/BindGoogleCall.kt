/*
 * Sends the caller's body to the bindGoogle service call and, on any throwable, reports it and
 * returns a default BindGoogleResult.
 */
package app.remote

import com.garlavio.data.BindGoogleResult
import org.json.JSONObject

suspend fun BindGoogleCall(repo: UserRepository, body: JSONObject): BindGoogleResult {
    try {
        return repo.service.bindGoogle(body)
    }catch (e : Throwable) {
        Analytics.reportError(e,"tracetrace...bindGoogle error")
        return BindGoogleResult()
    }
}

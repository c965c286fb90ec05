/*
 * Awaits bindReddit with the given body; a throwable is reported and turned into a default
 * BindRedditResult.
 */
package app.remote

import com.garlavio.data.BindRedditResult
import org.json.JSONObject

suspend fun BindRedditCall(repo: UserRepository, body: JSONObject): BindRedditResult {
    try {
        return repo.service.bindReddit(body)
    }catch (e : Throwable) {
        Analytics.reportError(e,"tracetrace...bindReddit error")
        return BindRedditResult()
    }
}

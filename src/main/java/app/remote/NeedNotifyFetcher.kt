package app.remote

import app.logging.logError
import com.garlavio.data.NeedNotifyResult
import org.json.JSONObject

// Returns an empty result when the request fails.
suspend fun fetchNeedNotify(repository: CourseRepository, params: JSONObject): NeedNotifyResult =
    try { repository.service.needNotify(params) } catch (e: Throwable) {
        // Callers cannot tell a failed request from an empty NeedNotifyResult.
        logError(e, "boltbolt...needNotify error")
        NeedNotifyResult()
    }

package app.remote

import app.logging.CodecAdapterFactory
import com.garlavio.data.NeedNotifyResult
import org.json.JSONObject

// Returns an empty result when the request fails.
suspend fun fetchNeedNotify(repository: CourseRepository, params: JSONObject): NeedNotifyResult =
    try { repository.service.needNotify(params) } catch (e: Throwable) {
        // Callers cannot tell a failed request from an empty NeedNotifyResult.
        CodecAdapterFactory.logError(e, "boltbolt...needNotify error")
        NeedNotifyResult()
    }

package app.remote

import app.errors.ErrorLog
import com.garlavio.data.BaseResult
import org.json.JSONObject

suspend fun ApiRepository.VoteCommentDislikeCall(params: JSONObject): BaseResult {
    return try {
        service.voteCommentDislike(params)
    } catch (e: Throwable) {
        // On failure the BaseResult from ErrorLog.report is returned, not rethrown.
        ErrorLog.report(e, "boltbolt...voteCommentDislike error")
    }
}
